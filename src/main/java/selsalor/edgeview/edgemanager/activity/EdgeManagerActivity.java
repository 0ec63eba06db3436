package selsalor.edgeview.edgemanager.activity;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.PreferenceStore;
import com.google.android.gms.dynamic.con;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.dynamic.cvx;

import java.util.ArrayList;

import selsalor.edgeview.shortcutedge.activity.ShortcutEdgeActivity;
import selsalor.edgeview.softkeyedge.activity.SoftKeyActivity;
import selsalor.edgeview.toolsEdge.activity.ToolsEdgeActivity;

/**
 * The edge list: a switch per edge turns it on or off in the panel, and the edges with their own
 * settings screen (tools, soft keys, shortcuts) get a button that opens it.
 */
public class EdgeManagerActivity extends con {
  private PreferenceStore settings;
  private LinearLayout edgeList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edge_manager);
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.main_edge_manage);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    settings = crp.preferences(this);
    edgeList = findViewById(R.id.edge_list);
  }

  /**
   * Builds the rows here, so titles changed on a screen opened from this one show on return.
   */
  @Override
  protected void onResume() {
    super.onResume();
    edgeList.removeAllViews();
    for (final cvx edge : crp.loadEdges(this, settings)) {
      View row = getLayoutInflater().inflate(R.layout.item_edge_manager, edgeList, false);
      ((TextView) row.findViewById(R.id.edge_title)).setText(edge.c);
      SwitchCompat enabled = row.findViewById(R.id.edge_switch);
      enabled.setChecked(edge.b);
      enabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          // The stored list is read again so that only this edge's flag changes.
          ArrayList<cvx> edges = crp.loadEdges(EdgeManagerActivity.this, settings);
          for (cvx stored : edges) {
            if (stored.d.equals(edge.d)) {
              stored.b = isChecked;
            }
          }
          crp.saveEdges(edges, EdgeManagerActivity.this, settings);
          crp.d(crj.ap, EdgeManagerActivity.this);
        }
      });
      final Class<?> editor = crj.EDGE_TOOLS.equals(edge.d) ? ToolsEdgeActivity.class
          : crj.EDGE_SOFT_KEYS.equals(edge.d) ? SoftKeyActivity.class
          : crj.EDGE_SHORTCUTS_1.equals(edge.d) || crj.EDGE_SHORTCUTS_2.equals(edge.d) ? ShortcutEdgeActivity.class : null;
      View open = row.findViewById(R.id.edge_settings);
      if (editor == null) {
        open.setVisibility(View.GONE);
      } else {
        open.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            startActivity(new Intent(EdgeManagerActivity.this, editor));
          }
        });
      }
      edgeList.addView(row);
    }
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
