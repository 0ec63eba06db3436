/*
 * Lets the user pick the apps for the tools edge. At the top is a drag-sortable list of selected
 * slots, and below it is a two-column grid of the other launchable apps. A slot is a czw, and one
 * whose b is empty counts as an empty slot. Choosing a grid app moves it into the first empty
 * slot, while removing a selected app puts an empty placeholder in its place and returns the app
 * to the grid; both paths renumber the slots and save them through crp.saveToolsApps. The grid is
 * filled by an AsyncTask that drops apps already selected, and a switch sets one or two columns
 * for the selected list.
 */
package selsalor.edgeview.toolsEdge.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.android.gms.dynamic.ckm;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.google.android.gms.dynamic.con;
import com.google.android.gms.dynamic.PreferenceStore;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.Preferences;
import com.google.android.gms.dynamic.crp;
import android.support.v7.widget.DefaultItemAnimator;
import com.google.android.gms.dynamic.czt;
import com.google.android.gms.dynamic.czv;
import com.google.android.gms.dynamic.czw;
import android.support.transition.TransitionManager;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.brisaLor.selsalor.peopledge.R;

import java.util.ArrayList;
import java.util.HashMap;

import selsalor.edgeview.changetitle.activity.ActivityChangeTitle;

public class ToolsEdgeActivity extends con {
  PreferenceStore settings;
  Context context;
  RecyclerView selectedRecycler;
  RecyclerView chooseAppRecycler;
  ArrayList<czw> selectedApps;
  ArrayList<czw> availableApps;
  private GeneralItemAnimator selectedAnimator;
  private DefaultItemAnimator chooseAnimator;
  RecyclerView.Adapter selectedAdapter;
  czt availableAdapter;
  private RecyclerViewDragDropManager selectedManager;
  private czv selectedAppAdapter;
  @BindView(R.id.progress_loading)
  GoogleProgressBar progress_loading;
  @BindView(R.id.tv_title)
  TextView tv_title;
  @BindView(R.id.sw_enable_one_line)
  SwitchCompat sw_enable_one_line;
  @BindView(R.id.tv_change_title)
  TextView tv_change_title;
  StaggeredGridLayoutManager selectedLayoutManager;
  czt.a availableListener;
  private czv.a selectedListener;

  /**
   * Sets field a to the list position of each empty slot only; filled items keep their a. For
   * example, slots [X, empty, Y, empty] give the empty ones 1 and 3.
   */
  public final void reindexItems() {
    for (int i = 0; i < selectedApps.size(); i++) {
      czw item = selectedApps.get(i);
      if (item.b.equals("")) {
        item.a = i;
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    context = this;
    settings = crp.preferences(context);
    setContentView(R.layout.activity_tools_edge);
    try {
      Toolbar toolbar = findViewById(R.id.toolbar);
      toolbar.setTitle(getString(R.string.a_title_edge_tools));
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
    catch (Exception e) {
      ckm.a(e);
    }
    // Binding must follow setContentView, since it fills progress_loading, tv_title,
    // sw_enable_one_line and tv_change_title, which are used below.
    butterknife.ButterKnife.bind(this);

    selectedAnimator = new DraggableItemAnimator();
    // No long-press timeout is set here, unlike the soft-key screen, so the library's default
    // applies.
    selectedManager = new RecyclerViewDragDropManager();
    selectedManager.setInitiateOnLongPress(true);
    selectedManager.setInitiateOnMove(false);
    selectedManager.setInitiateOnTouch(false);
    selectedManager.setItemMoveMode(1);
    selectedManager.setCheckCanDropEnabled(true);
    selectedListener = new czv.a() {
      @Override
      public void a(int position, czw item) {
        // Move the removed app back to the available list
        if(availableAdapter != null){
          // The slot is emptied rather than removed, so the list keeps its length and later
          // positions do not shift.
          czw placeholder = new czw("");
          selectedApps.set(position, placeholder);
          // Reindexing right after the swap gives the new placeholder its position in a.
          reindexItems();
          selectedAdapter.notifyDataSetChanged();

          // The removed app is added at the end of the grid's list.
          availableApps.add(item);
          try {
            // Reassigning a makes the grid adapter read the same list object the app was just
            // added to.
            availableAdapter.a = availableApps;
            availableAdapter.notifyDataSetChanged();
          } catch (NullPointerException e) {
            ckm.a(e);
          }
          reindexItems();

          // The emptied slot and the new order are written back to the preference store.
          crp.saveToolsApps(selectedApps, context, settings);
        }
      }
    };

    // The boolean under crj.TOOLS_ONE_LINE, false by default, picks one column if true and two when
    // false. The switch below writes the same key.
    boolean oneLine = Preferences.getBoolean(settings, crj.TOOLS_ONE_LINE, false);
    if(oneLine == true)
      selectedLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
    else
      selectedLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

    selectedRecycler = findViewById(R.id.recyclerView_sellected_app);
    selectedApps = new ArrayList<>();
    // The loaded list replaces the empty one; the selected adapter, both listeners and the loader
    // all read this same object.
    selectedApps =crp.loadToolsApps(settings);
    selectedAppAdapter = new czv(selectedApps, context, selectedListener);
    selectedAdapter = selectedManager.createWrappedAdapter(selectedAppAdapter);
    selectedRecycler.setLayoutManager(selectedLayoutManager);
    selectedRecycler.setAdapter(selectedAdapter);
    selectedRecycler.setItemAnimator(selectedAnimator);
    selectedManager.attachRecyclerView(selectedRecycler);
    // setChecked runs before the listener is attached, so restoring the saved state neither writes
    // the preference nor rebuilds the layout.
    sw_enable_one_line.setChecked(oneLine);
    sw_enable_one_line.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked)
        {
          Preferences.putBoolean(settings, crj.TOOLS_ONE_LINE, true);
          // A new layout manager is built on each toggle, because one instance cannot be shared by
          // two RecyclerViews and this one is replaced outright.
          selectedLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
          selectedRecycler.setLayoutManager(selectedLayoutManager);
        }else
        {
          selectedLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
          selectedRecycler.setLayoutManager(selectedLayoutManager);
          Preferences.putBoolean(settings, crj.TOOLS_ONE_LINE, false);
        }
        crp.d(crj.dB, context);
      }
    });
    tv_change_title.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        try {
          Intent i= new Intent(context, ActivityChangeTitle.class);
          Bundle bundle = new Bundle();
          bundle.putInt(crj.EXTRA_EDGE_KIND, 8);
          i.putExtras(bundle);
          // CLEAR_TOP with SINGLE_TOP brings back a running title screen and hands it the new
          // intent, instead of stacking another copy.
          i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_SINGLE_TOP);
          context.startActivity(i);
        }catch (ActivityNotFoundException e){
        }
      }
    });
    chooseAppRecycler = findViewById(R.id.recyclerView_choose_app);
    chooseAnimator = new DefaultItemAnimator();
    // The grid always has two columns, whatever the one-line switch says.
    GridLayoutManager lLayoutChooseApp =  new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
    chooseAppRecycler.setLayoutManager(lLayoutChooseApp);
    chooseAppRecycler.setItemAnimator(chooseAnimator);
    // Starts empty so the loader below always runs; the grid has no adapter until the loader
    // finishes.
    availableApps = new ArrayList<>();
    availableListener = new czt.a() {
      @Override
      public void a(int position, czw item) {
        try {
          // nAddedItem counts the filled slots passed before the first empty one. If no slot is
          // empty, it ends equal to selectedApps.size(), and the toast shows when that equals
          // crj.MAX_TOOLS_APPS. For example, 8 filled slots with no gap give 8.
          int nAddedItem = 0;
          // Put the chosen app into the first empty slot
          for (int i = 0; i < selectedApps.size(); i++) {
            if (!selectedApps.get(i).b.equals("")) {
              nAddedItem++;
              continue;
            }
            // Only the first empty slot is filled. The app leaves the grid, the grid positions
            // after it are refreshed, the slot takes the app, and the loop stops.
            availableAdapter.a.remove(position);
            availableAdapter.notifyItemRemoved(position);
            availableAdapter.notifyItemRangeChanged(position, availableAdapter.a.size());
            selectedApps.set(i, item);
            selectedAdapter.notifyDataSetChanged();
            reindexItems();
            crp.saveToolsApps(selectedApps, context, settings);
            break;
          }
          // With a gap at index 3, the loop breaks with nAddedItem at 3, so no toast is shown.
          if (nAddedItem == crj.MAX_TOOLS_APPS) {
            String text = String.format(getString(R.string.add_item_limit), crj.MAX_TOOLS_APPS);
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
          }
        }
        catch (Exception e){
          // Any failure during the move goes to ckm.a, and the lists stay as far as the move got.
          ckm.a(e);
        }
      }
    };
    if (availableApps.isEmpty()) {
      // THREAD_POOL_EXECUTOR runs the load alongside other AsyncTasks rather than queuing it on
      // the serial default executor.
      new UnselectedAppsLoader().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    crp.b(false);
  }

  @Override
  protected void onDestroy() {
    // The selected list is torn down as on the soft-key screen; the grid recycler and its adapter
    // are left as they are.
    super.onDestroy();
    if (selectedManager != null) {
      selectedManager.release();
      selectedManager = null;
    }
    if (selectedRecycler != null) {
      selectedRecycler.setItemAnimator(null);
      selectedRecycler.setAdapter(null);
      selectedRecycler = null;
    }
    if(selectedAdapter != null){
      WrapperAdapterUtils.releaseAll(selectedAdapter);
      selectedAdapter = null;
    }
    selectedAppAdapter = null;
    selectedLayoutManager =null;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result;
    switch (item.getItemId()) {
      // The up arrow closes the screen; any other item goes to the superclass.
      case android.R.id.home:
        finish();
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
    }
    return result;
  }

  /**
   * A raw AsyncTask that shows the progress bar, builds the grid's list off the main thread and
   * installs the grid adapter when it completes. As a non-static inner class it reads and writes
   * the activity's fields directly.
   */
  @SuppressLint("StaticFieldLeak")
  public class UnselectedAppsLoader extends AsyncTask {
    private String packageName = "";

    @Override
    protected void onPreExecute(){
      // The null check covers the case where the bar was not bound.
      if(progress_loading != null)
        progress_loading.setVisibility(View.VISIBLE);
      super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] param) {
      return loadUnselectedApps();
    }

    /**
     * Called from onPostExecute; it runs the base post-execute step and hides the progress bar
     * before the grid adapter is set.
     */
    protected void deliverResult(ArrayList<czw> result) {
      super.onPostExecute(result);
      if(progress_loading != null)
        progress_loading.setVisibility(View.GONE);
    }

    @Override
    protected void onPostExecute(Object result) {
      deliverResult((ArrayList<czw>) result);
      // availableApps is replaced here, so from now on both listeners work on the loaded list.
      availableApps = (ArrayList<czw>) result;
      availableAdapter = new czt(availableApps, context, availableListener);
      chooseAppRecycler.setAdapter(availableAdapter);
      // Asks for the grid's next layout change to be animated as the new items appear.
      TransitionManager.beginDelayedTransition(chooseAppRecycler);
    }

    // Returns all apps except the ones already placed on the edge
    private ArrayList<czw> loadUnselectedApps() {
      ArrayList<czw> result = new ArrayList();
      // The package names of filled slots are the keys; the stored value 1 is never read.
      HashMap stats = new HashMap();
      try {
        for (czw item : selectedApps) {
          if (!item.b.equals("")) {
            stats.put(item.b, 1);
          }
        }
        result = crp.launchableApps( context);
        for (int i = 0; i < result.size(); i++) {
          this.packageName = result.get(i).b;
          if (stats.containsKey(this.packageName)) {
            // Stepping i back after a removal rechecks the element that slid into index i; without
            // it, that element would be skipped. For example, removing index 2 of five moves old
            // index 3 to index 2, which is checked next.
            result.remove(i);
            i--;
          }
        }
      } catch (Exception e) {
        // On failure the list as built so far is returned; if launchableApps itself threw, that is
        // the empty list.
        ckm.a(e);
      }
      return result;
    }
  }
}
