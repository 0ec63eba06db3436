package com.brisaLor.selsalor.peopledge.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.service.EdgeService;
import com.brisaLor.selsalor.peopledge.view.EdgeView;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.crp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import selsalor.edgeview.changetitle.activity.ActivityChangeTitle;
import selsalor.edgeview.edgemanager.activity.EdgeManagerActivity;
import selsalor.edgeview.shortcutedge.activity.ShortcutEdgeActivity;
import selsalor.edgeview.softkeyedge.activity.SoftKeyActivity;
import selsalor.edgeview.toolsEdge.activity.ToolsEdgeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The edge list and the title editor; the running service's panel (EdgeView) reloads on their crj.ap. */
@RunWith(RobolectricTestRunner.class)
public class EdgeManagerActivityTest {
    private Application app;
    private EdgeView panel;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        EdgeService service = Robolectric.buildService(EdgeService.class, new Intent(app, EdgeService.class))
                .create().startCommand(0, 1).get();
        panel = ReflectionHelpers.getField(service, "edgeView");
    }

    private int pages() {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewPager) panel.findViewById(R.id.grp_shortcuts)).getAdapter().getCount();
    }

    @Test
    public void edgeManagerEnablesDisablesAndOpensEditors() {
        EdgeManagerActivity activity = Robolectric.buildActivity(EdgeManagerActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.edge_list);
        assertEquals(22, list.getChildCount());
        int before = pages();
        View tools = list.getChildAt(8);
        tools.findViewById(R.id.edge_switch).performClick();
        assertFalse(crp.loadEdges(app, crp.preferences(app)).get(8).b);
        assertEquals(before - 1, pages());
        tools.findViewById(R.id.edge_switch).performClick();
        assertTrue(crp.loadEdges(app, crp.preferences(app)).get(8).b);
        assertEquals(before, pages());

        int[] rows = {8, 9, 6, 7};
        Class<?>[] editors = {ToolsEdgeActivity.class, SoftKeyActivity.class, ShortcutEdgeActivity.class, ShortcutEdgeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            list.getChildAt(rows[i]).findViewById(R.id.edge_settings).performClick();
            assertEquals(editors[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.edge_settings).getVisibility());
    }

    @Test
    public void titleChangeShowsInPanel() {
        Intent intent = new Intent(app, ActivityChangeTitle.class).putExtra(crj.EXTRA_EDGE_KIND, 8);
        ActivityChangeTitle activity = Robolectric.buildActivity(ActivityChangeTitle.class, intent).setup().get();
        LinearLayout list = activity.findViewById(R.id.title_list);
        assertEquals(1, list.getChildCount());
        ((EditText) list.getChildAt(0)).setText("My tools");
        activity.findViewById(R.id.btn_save_title).performClick();
        pages();
        assertEquals("My tools", panel.pageTitles.get(crj.EDGE_TOOLS.hashCode()));
        assertTrue(activity.isFinishing());

        // Opened without the extra (OtherSettingsActivity), it lists every edge.
        activity = Robolectric.buildActivity(ActivityChangeTitle.class).setup().get();
        list = activity.findViewById(R.id.title_list);
        assertEquals(22, list.getChildCount());
        assertEquals("My tools", ((EditText) list.getChildAt(8)).getText().toString());
    }
}
