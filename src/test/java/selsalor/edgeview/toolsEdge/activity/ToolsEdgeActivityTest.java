package selsalor.edgeview.toolsEdge.activity;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.PreferenceStore;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.Preferences;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.dynamic.czv;
import com.google.android.gms.dynamic.czw;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import selsalor.edgeview.changetitle.activity.ActivityChangeTitle;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolsEdgeActivityTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final PreferenceStore store = crp.preferences(app);

  @Before
  public void setUp() {
    // The loader runs on THREAD_POOL_EXECUTOR; run it in place, its result comes on the main looper.
    ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    for (String pkg : new String[]{"a.one", "b.two", "c.three"}) {
      ApplicationInfo ai = new ApplicationInfo();
      ai.packageName = pkg;
      ai.nonLocalizedLabel = pkg.toUpperCase();
      PackageInfo pi = new PackageInfo();
      pi.packageName = pkg;
      pi.applicationInfo = ai;
      shadowOf(app.getPackageManager()).installPackage(pi);
      ResolveInfo ri = new ResolveInfo();
      ri.activityInfo = new ActivityInfo();
      ri.activityInfo.packageName = pkg;
      ri.activityInfo.name = pkg + ".Main";
      ri.activityInfo.applicationInfo = ai;
      shadowOf(app.getPackageManager()).addResolveInfoForIntent(
          new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
    }
  }

  private ToolsEdgeActivity start(String... packages) {
    ArrayList<czw> slots = crp.loadToolsApps(store);
    for (int i = 0; i < packages.length; i++) slots.get(i).b = packages[i];
    crp.saveToolsApps(slots, app, store);
    ToolsEdgeActivity a = Robolectric.buildActivity(ToolsEdgeActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    return a;
  }

  private static View item(RecyclerView rv, int position) {
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 4000);
    return rv.findViewHolderForAdapterPosition(position).itemView;
  }

  private static String label(View item) {
    return ((TextView) item.findViewById(R.id.tv_label)).getText().toString();
  }

  private static List<String> packages(List<czw> list) {
    List<String> out = new ArrayList<>();
    for (czw item : list) out.add(item.b);
    return out;
  }

  @Test
  public void showsChoosesAndRemovesApps() {
    ToolsEdgeActivity a = start("b.two");
    assertEquals(crj.MAX_TOOLS_APPS, a.selectedRecycler.getAdapter().getItemCount());
    assertEquals("B.TWO", label(item(a.selectedRecycler, 0)));
    assertEquals("Empty", label(item(a.selectedRecycler, 1)));
    assertEquals(View.GONE, a.progress_loading.getVisibility());
    List<String> available = packages(a.availableAdapter.a);
    assertTrue(available.containsAll(Arrays.asList("a.one", "c.three")));
    assertFalse(available.contains("b.two"));

    int c = available.indexOf("c.three");
    assertEquals("C.THREE", label(item(a.chooseAppRecycler, c)));
    item(a.chooseAppRecycler, c).performClick();
    assertEquals(Arrays.asList("b.two", "c.three", ""), packages(crp.loadToolsApps(store)).subList(0, 3));
    assertFalse(packages(a.availableAdapter.a).contains("c.three"));

    item(a.selectedRecycler, 0).findViewById(R.id.tv_remove).performClick();
    assertEquals(Arrays.asList("", "c.three", ""), packages(crp.loadToolsApps(store)).subList(0, 3));
    assertTrue(packages(a.availableAdapter.a).contains("b.two"));
  }

  @Test
  public void switchesColumnsOpensTitleAndDrags() {
    ToolsEdgeActivity a = start("a.one", "", "b.two");
    a.sw_enable_one_line.performClick();
    assertEquals(1, ((StaggeredGridLayoutManager) a.selectedRecycler.getLayoutManager()).getSpanCount());
    assertTrue(Preferences.getBoolean(store, crj.TOOLS_ONE_LINE, false));
    List<Intent> sent = shadowOf(app).getBroadcastIntents();
    assertEquals(crj.dB, sent.get(sent.size() - 1).getAction());

    a.tv_change_title.performClick();
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(ActivityChangeTitle.class.getName(), next.getComponent().getClassName());
    assertEquals(8, next.getIntExtra(crj.EXTRA_EDGE_KIND, -1));

    czv adapter = WrapperAdapterUtils.findWrappedAdapter(a.selectedRecycler.getAdapter(), czv.class);
    adapter.onMoveItem(0, 2);
    assertEquals(Arrays.asList("b.two", "", "a.one"), packages(crp.loadToolsApps(store)).subList(0, 3));
  }

  @Test
  public void fillsTheFirstEmptySlotUpToTheLimit() {
    ToolsEdgeActivity a = start("p0", "", "p2", "p3", "p4", "p5", "p6", "p7");
    item(a.chooseAppRecycler, 0).performClick();
    List<String> full = packages(crp.loadToolsApps(store));
    assertFalse(full.contains(""));
    int left = a.availableAdapter.a.size();

    item(a.chooseAppRecycler, 0).performClick();
    assertEquals("You can add at most 8 apps", ShadowToast.getTextOfLatestToast());
    assertEquals(full, packages(crp.loadToolsApps(store)));
    assertEquals(left, a.availableAdapter.a.size());
  }

  @Test
  public void reindexesOnlyEmptySlots() {
    ToolsEdgeActivity a = start("x", "", "y");
    WrapperAdapterUtils.findWrappedAdapter(a.selectedRecycler.getAdapter(), czv.class).onMoveItem(1, 2);
    item(a.selectedRecycler, 0).findViewById(R.id.tv_remove).performClick();
    // [x, y, "", ...] lost x: each placeholder takes its index, y keeps its own.
    for (int i = 0; i < crj.MAX_TOOLS_APPS; i++) {
      czw slot = a.selectedApps.get(i);
      assertEquals(i == 1 ? 2 : i, slot.a);
    }
  }
}
