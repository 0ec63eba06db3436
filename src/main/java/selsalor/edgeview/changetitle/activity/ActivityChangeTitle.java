package selsalor.edgeview.changetitle.activity;

import com.google.android.gms.dynamic.con;

public class ActivityChangeTitle extends con {
}
