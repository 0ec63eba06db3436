package selsalor.edgeview.softkeyedge.activity;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.dynamic.czn;
import com.google.android.gms.dynamic.SoftKey;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SoftKeyActivityTest {
  @Test
  public void listsDragsAndReleases() {
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<SoftKeyActivity> c = Robolectric.buildActivity(SoftKeyActivity.class).setup();
    RecyclerView rv = c.get().findViewById(R.id.recyclerView);
    assertEquals(1, ((StaggeredGridLayoutManager) rv.getLayoutManager()).getSpanCount());
    assertEquals(8, rv.getAdapter().getItemCount());
    assertEquals("Back", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView).getText().toString());

    WrapperAdapterUtils.findWrappedAdapter(rv.getAdapter(), czn.class).onMoveItem(0, 2);
    ArrayList<SoftKey> keys = crp.loadSoftKeys(app, crp.preferences(app));
    assertEquals(2, keys.get(0).action);
    assertEquals(0, keys.get(2).action);

    RecyclerViewDragDropManager manager = ReflectionHelpers.getField(c.get(), "dragManager");
    c.pause().stop().destroy();
    assertTrue(manager.isReleased());
  }
}
