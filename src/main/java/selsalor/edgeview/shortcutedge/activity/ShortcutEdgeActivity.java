package selsalor.edgeview.shortcutedge.activity;

import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.google.android.gms.dynamic.con;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

public class ShortcutEdgeActivity extends con {
  GoogleProgressBar progress_loading;
  SwitchCompat sw_enable_one_line;
  TextView tv_change_title;
}
