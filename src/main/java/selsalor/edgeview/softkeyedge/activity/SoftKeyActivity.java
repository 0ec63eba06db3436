/*
 * Shows the saved soft keys in a single-column vertical RecyclerView whose items can be reordered
 * by dragging after a long press. onCreate reads the preference store and loads the SoftKey items
 * with it. It then wraps the czn adapter in the drag manager's adapter and attaches the manager to
 * the list. onDestroy releases the drag manager, detaches the recycler's animator and adapter, and
 * releases the wrapper chain before clearing the references.
 */
package selsalor.edgeview.softkeyedge.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.android.gms.dynamic.ckm;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.google.android.gms.dynamic.con;
import com.google.android.gms.dynamic.PreferenceStore;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.dynamic.czn;
import com.google.android.gms.dynamic.SoftKey;
import com.brisaLor.selsalor.peopledge.R;

import java.util.ArrayList;

public class SoftKeyActivity extends con {
  private GeneralItemAnimator itemAnimator;
  private StaggeredGridLayoutManager layoutManager;
  private Context context;
  private ArrayList<SoftKey> items;
  private czn itemAdapter;
  private czn.b itemListener;
  private RecyclerView.Adapter wrappedAdapter;
  private RecyclerViewDragDropManager dragManager;
  private RecyclerView recyclerView;
  private PreferenceStore settings;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    // The store fetched here is passed to loadSoftKeys below, so it must exist before the items
    // are loaded.
    settings = crp.preferences(context);
    setContentView(R.layout.activity_soft_key_setting);
    // A failure while setting up the toolbar is handed to ckm.a rather than ending onCreate, so
    // the list is still built.
    try {
      Toolbar toolbar = findViewById(R.id.toolbar);
      toolbar.setTitle(getString(R.string.a_title_soft_key_edge));
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    catch (Exception e) {
      ckm.a(e);
    }
    itemAnimator = new DraggableItemAnimator();
    layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);

    dragManager = new RecyclerViewDragDropManager();
    // A drag starts only after a long press held for 300 ms; a plain touch or move does not begin
    // one.
    dragManager.setInitiateOnLongPress(true);
    dragManager.setLongPressTimeout(300);
    dragManager.setInitiateOnMove(false);
    dragManager.setInitiateOnTouch(false);
    dragManager.setItemMoveMode(1);
    dragManager.setCheckCanDropEnabled(true);
    // This listener is empty and overrides nothing from czn.b.
    itemListener = new czn.b() {
    };

    recyclerView = findViewById(R.id.recyclerView);
    items = new ArrayList<>();
    items =crp.loadSoftKeys(context, settings);
    itemAdapter = new czn(items, context, itemListener);
    // The RecyclerView gets this wrapper rather than itemAdapter, so the drag manager can see and
    // apply item moves.
    wrappedAdapter = dragManager.createWrappedAdapter(itemAdapter);

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(wrappedAdapter);
    recyclerView.setItemAnimator(itemAnimator);
    dragManager.attachRecyclerView(recyclerView);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (dragManager != null) {
      // release comes before the reference is dropped so the manager lets go of the recycler it
      // was attached to.
      dragManager.release();
      dragManager = null;
    }
    if (recyclerView != null) {
      // Clearing the animator and adapter first drops the recycler's hold on them before the
      // wrapper chain is released below.
      recyclerView.setItemAnimator(null);
      recyclerView.setAdapter(null);
      recyclerView = null;
    }
    if(wrappedAdapter != null){
      // releaseAll walks the wrapper chain down to itemAdapter and releases each layer.
      WrapperAdapterUtils.releaseAll(wrappedAdapter);
      wrappedAdapter =null;
    }
    itemAdapter = null;
    layoutManager =null;
    crp.a(false);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    switch (item.getItemId()) {
      // The toolbar's up arrow, enabled in onCreate, closes the screen; any other item goes to the
      // superclass.
      case android.R.id.home:
        finish();
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

}
