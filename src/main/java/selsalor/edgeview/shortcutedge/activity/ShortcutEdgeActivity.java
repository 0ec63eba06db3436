package selsalor.edgeview.shortcutedge.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.PreferenceStore;
import com.google.android.gms.dynamic.ckm;
import com.google.android.gms.dynamic.con;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.Preferences;
import com.google.android.gms.dynamic.crp;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

import selsalor.edgeview.changetitle.activity.ActivityChangeTitle;

/**
 * Settings of the shortcut edge: one or two columns, and its title.
 */
public class ShortcutEdgeActivity extends con {
  /** The shortcut edge's kind number: the index of crj.EDGE_SHORTCUTS_1 in crp's edge keys. */
  static final int EDGE_KIND = 6;
  PreferenceStore settings;
  Context context;
  @BindView(R.id.progress_loading)
  GoogleProgressBar progress_loading;
  @BindView(R.id.sw_enable_one_line)
  SwitchCompat sw_enable_one_line;
  @BindView(R.id.tv_change_title)
  TextView tv_change_title;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    settings = crp.preferences(context);
    setContentView(R.layout.activity_shortcut_edge);
    try {
      Toolbar toolbar = findViewById(R.id.toolbar);
      toolbar.setTitle(getString(R.string.a_title_shortcut_edge));
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    catch (Exception e) {
      ckm.a(e);
    }
    butterknife.ButterKnife.bind(this);

    // Shown before the listener is attached, so showing the stored value writes nothing.
    sw_enable_one_line.setChecked(Preferences.getBoolean(settings, crj.SHORTCUT_ONE_LINE, false));
    sw_enable_one_line.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Preferences.putBoolean(settings, crj.SHORTCUT_ONE_LINE, isChecked);
        crp.d(crj.dF, context);
      }
    });
    tv_change_title.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          Intent i = new Intent(context, ActivityChangeTitle.class);
          i.putExtra(crj.EXTRA_EDGE_KIND, EDGE_KIND);
          i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
          context.startActivity(i);
        } catch (ActivityNotFoundException e) {
          ckm.a(e);
        }
      }
    });
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
