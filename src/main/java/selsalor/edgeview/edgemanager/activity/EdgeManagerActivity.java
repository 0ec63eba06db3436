package selsalor.edgeview.edgemanager.activity;

import com.google.android.gms.dynamic.con;

public class EdgeManagerActivity extends con {
}
