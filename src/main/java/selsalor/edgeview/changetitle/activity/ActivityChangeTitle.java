package selsalor.edgeview.changetitle.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.PreferenceStore;
import com.google.android.gms.dynamic.con;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.dynamic.cvx;

import java.util.ArrayList;

/**
 * Edits the edges' titles: every edge, or with the int extra crj.EXTRA_EDGE_KIND only the edge of
 * that kind number. Save stores them and tells the panel (crj.ap).
 */
public class ActivityChangeTitle extends con {
  private LinearLayout titleList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_title);
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle(R.string.change_title);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    titleList = findViewById(R.id.title_list);
    findViewById(R.id.btn_save_title).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        save();
      }
    });
    showTitles();
  }

  /** A caller using SINGLE_TOP reaches a running copy here, maybe for another edge. */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    showTitles();
  }

  private void showTitles() {
    titleList.removeAllViews();
    int kind = getIntent().getIntExtra(crj.EXTRA_EDGE_KIND, -1);
    String[] defaults = getResources().getStringArray(R.array.edge_titles);
    for (cvx edge : crp.loadEdges(this, crp.preferences(this))) {
      if (kind == -1 || edge.a == kind) {
        EditText field = (EditText) getLayoutInflater().inflate(R.layout.item_edge_title, titleList, false);
        field.setText(edge.c);
        field.setHint(defaults[edge.a]);
        field.setTag(edge.d);
        titleList.addView(field);
      }
    }
  }

  private void save() {
    PreferenceStore settings = crp.preferences(this);
    ArrayList<cvx> edges = crp.loadEdges(this, settings);
    for (int i = 0; i < titleList.getChildCount(); i++) {
      EditText field = (EditText) titleList.getChildAt(i);
      for (cvx edge : edges) {
        if (edge.d.equals(field.getTag())) {
          edge.c = field.getText().toString();
        }
      }
    }
    crp.saveEdges(edges, this, settings);
    crp.d(crj.ap, this);
    finish();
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
