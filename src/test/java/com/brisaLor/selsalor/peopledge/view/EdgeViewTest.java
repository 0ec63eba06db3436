package com.brisaLor.selsalor.peopledge.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.activity.EdgeMainActivity;
import com.google.android.gms.dynamic.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import selsalor.edgeview.calendaredge.view.CalendarEdgeView;
import selsalor.edgeview.compassedge.CompassEdgeView;
import selsalor.edgeview.compassedge.CompassEdgeViewLeft;
import selsalor.edgeview.edgemanager.activity.EdgeManagerActivity;
import selsalor.edgeview.recorder.view.RecordEdgeView;
import selsalor.edgeview.recorder.view.RecordEdgeViewLeft;
import selsalor.edgeview.widgetedge.view.WidgetEdgeView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EdgeViewTest {
    private static final int WHITE = -1, DARK = 0xFF212121;
    // key, right class, left class, stock background for crj.dC (%s: side) where tested
    private static final Object[][] PAGES = {
            {crj.EDGE_APPS_1, cva.class, cvc.class, "a_bg_app1_%s"},
            {crj.EDGE_APPS_2, cvb.class, cvd.class, "a_bg_app2_%s"},
            {crj.EDGE_PEOPLE_1, cwy.class, cxa.class, "a_bg_people1_%s"},
            {crj.EDGE_PEOPLE_2, cwz.class, cxb.class, "a_bg_people2_%s"},
            {crj.EDGE_LINKS_1, cwl.class, cwn.class, "a_bg_link1_%s"},
            {crj.EDGE_LINKS_2, cwm.class, cwo.class, "a_bg_link2_%s"},
            {crj.EDGE_SHORTCUTS_1, czj.class, czl.class, "a_bg_shortcut1_%s"},
            {crj.EDGE_SHORTCUTS_2, czk.class, czm.class, "a_bg_shortcut2_%s"},
            {crj.EDGE_CHAT_1, dav.class, dax.class, "a_bg_wa1_%s"},
            {crj.EDGE_CHAT_2, daw.class, day.class, "a_bg_wa2_%s"},
            {crj.EDGE_MUSIC, cwr.class, cwt.class, null},
            {crj.EDGE_FILES, dar.class, das.class, null},
            {crj.EDGE_EXTRA_2, cwg.class, cwh.class, null},
            {crj.EDGE_VOICE_RECORDER, RecordEdgeView.class, RecordEdgeViewLeft.class, null},
            {crj.EDGE_COMPASS, CompassEdgeView.class, CompassEdgeViewLeft.class, null},
            {crj.EDGE_EXTRA_3, cvi.class, cvj.class, null},
            {crj.EDGE_TOOLS, czz.class, daa.class, "a_bg_tools_%s"},
            {crj.EDGE_SOFT_KEYS, czr.class, czs.class, "a_bg_softkey_%s"},
            {crj.EDGE_RECENT_APPS, cxd.class, cxe.class, "a_bg_recent_%s"},
            {crj.EDGE_CALENDAR, CalendarEdgeView.class, cvp.class, null},
            {crj.EDGE_WIDGET, WidgetEdgeView.class, WidgetEdgeView.class, null}};
    private final Application app = RuntimeEnvironment.getApplication();

    /** Only the given edges on; bg 0 keeps the default colours. */
    private void store(int bg, int text, String... on) {
        ArrayList<cvx> edges = crp.loadEdges(app, crp.preferences(app));
        for (cvx edge : edges) {
            edge.b = Arrays.asList(on).contains(edge.d);
            if (bg != 0) {
                edge.g = bg;
                edge.h = text;
            }
        }
        crp.saveEdges(edges, app, crp.preferences(app));
    }

    /** EdgeView as content_edge_view inflates it, in a window so the pager builds pages. */
    private EdgeView build(boolean right) {
        Preferences.putBoolean(crp.preferences(app), crj.HANDLE_RIGHT_SIDE, right);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.content_edge_view, null);
        activity.setContentView(root);
        idle();
        return (EdgeView) root.findViewById(R.id.edge_view);
    }

    private static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    private static ViewPager pager(EdgeView view) {
        return (ViewPager) view.findViewById(R.id.grp_shortcuts);
    }

    private static String title(EdgeView view) {
        return ((TextView) view.findViewById(R.id.page_title)).getText().toString();
    }

    private int activeDot(EdgeView view, int count) {
        LinearLayout dots = (LinearLayout) view.findViewById(R.id.pagerBulletIndicator);
        assertEquals(count, dots.getChildCount());
        Drawable.ConstantState active = app.getDrawable(R.drawable.active_dot).getConstantState();
        for (int i = 0; i < count; i++) {
            if (((ImageView) dots.getChildAt(i)).getDrawable().getConstantState() == active) {
                return i;
            }
        }
        return -1;
    }

    private int sent(String action) {
        int n = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            n += action.equals(intent.getAction()) ? 1 : 0;
        }
        return n;
    }

    private static int colorOf(Drawable drawable) {
        return drawable instanceof ColorDrawable ? ((ColorDrawable) drawable).getColor()
                : ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    @Test
    public void pagerLoopsWithTitleDotsAndPageBroadcast() {
        store(0, 0, crj.EDGE_APPS_1, crj.EDGE_APPS_2);
        EdgeView view = build(true);
        ViewPager pager = pager(view);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Apps 1", title(view));
        assertEquals(0, activeDot(view, 2));
        assertEquals(1, sent(crj.aC));
        pager.setCurrentItem(2, false);
        assertEquals("Apps 2", title(view));
        assertEquals(1, activeDot(view, 2));
        assertEquals(2, sent(crj.aC));
    }

    @Test
    public void oneEdgeShowsItsTitleAndNoneTheNoneText() {
        store(0, 0, crj.EDGE_LINKS_1);
        EdgeView view = build(false);
        assertEquals(1, pager(view).getAdapter().getCount());
        assertEquals("Links 1", title(view));
        store(0, 0);
        assertEquals(app.getString(R.string.none_edge), title(build(true)));
    }

    @Test
    public void wrapCopiesShowTheOtherEndAndJumpToTheRealPage() {
        store(0, 0, crj.EDGE_APPS_1, crj.EDGE_APPS_2, crj.EDGE_PEOPLE_1);
        EdgeView view = build(true);
        ViewPager pager = pager(view);
        assertEquals(5, pager.getAdapter().getCount());
        String[] tags = {crj.EDGE_PEOPLE_1, crj.EDGE_APPS_1, crj.EDGE_APPS_2, crj.EDGE_PEOPLE_1, crj.EDGE_APPS_1};
        for (int position = 0; position < 5; position++) {
            View page = (View) pager.getAdapter().instantiateItem(pager, position);
            assertEquals(tags[position], page.getTag());
        }
        pager.setCurrentItem(0, false);
        assertEquals("People 1", title(view));
        assertEquals(2, activeDot(view, 3));
        idle();
        assertEquals(3, pager.getCurrentItem());
        pager.setCurrentItem(4, false);
        assertEquals("Apps 1", title(view));
        idle();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void eachPageKindOnItsSideWithDefaultColours() {
        String[] keys = new String[PAGES.length];
        for (int i = 0; i < PAGES.length; i++) {
            keys[i] = (String) PAGES[i][0];
        }
        store(0, 0, keys);
        for (int side = 1; side <= 2; side++) {
            ViewPager pager = pager(build(side == 1));
            for (Object[] kind : PAGES) {
                View page = pager.findViewWithTag(kind[0]);
                assertEquals(kind[side], page.getClass());
                TextView name = (TextView) page.findViewById(R.id.page_name);
                assertEquals(crp.edgeTitle(app, (String) kind[0]), name.getText().toString());
                Drawable bg = page.findViewById(R.id.page_frame).getBackground();
                if (kind[0] == crj.EDGE_CALENDAR || kind[0] == crj.EDGE_MUSIC || kind[0] == crj.EDGE_FILES || kind[0] == crj.EDGE_EXTRA_2) {
                    // white background, text crj.dD: the stock (dark) text stays
                    assertEquals(WHITE, colorOf(bg));
                    assertEquals(DARK, name.getCurrentTextColor());
                } else if (kind[3] != null) {
                    String stock = String.format((String) kind[3], side == 1 ? "right" : "left");
                    int id = app.getResources().getIdentifier(stock, "drawable", app.getPackageName());
                    assertSame(app.getDrawable(id).getConstantState(), bg.getConstantState());
                    assertEquals(WHITE, name.getCurrentTextColor());
                }
            }
        }
    }

    @Test
    public void customColoursRecolourEachGroupAndLeaveTheStockShape() {
        int bg = 0xFF336699, text = 0xFFFFCC00;
        store(bg, text, crj.EDGE_APPS_1, crj.EDGE_PEOPLE_1, crj.EDGE_MUSIC, crj.EDGE_EXTRA_2);
        ViewPager pager = pager(build(true));
        for (String key : new String[]{crj.EDGE_APPS_1, crj.EDGE_PEOPLE_1, crj.EDGE_MUSIC, crj.EDGE_EXTRA_2}) {
            View page = pager.findViewWithTag(key);
            assertEquals(bg, colorOf(page.findViewById(R.id.page_frame).getBackground()));
            assertEquals(text, ((TextView) page.findViewById(R.id.page_name)).getCurrentTextColor());
        }
        // the recoloured page left the shared stock shape of app 1 in its own colour
        store(crj.dC, WHITE, crj.EDGE_APPS_1);
        View page = pager(build(true)).findViewWithTag(crj.EDGE_APPS_1);
        assertEquals(0xCC263238, colorOf(page.findViewById(R.id.page_frame).getBackground()));
    }

    @Test
    public void reloadRebuildsPagesTitlesAndDots() {
        store(0, 0, crj.EDGE_APPS_1, crj.EDGE_APPS_2);
        EdgeView view = build(true);
        store(0, 0, crj.EDGE_APPS_1, crj.EDGE_APPS_2, crj.EDGE_LINKS_1);
        view.reload();
        idle();
        ViewPager pager = pager(view);
        assertEquals(5, pager.getAdapter().getCount());
        assertNotNull(pager.findViewWithTag(crj.EDGE_LINKS_1));
        assertEquals(0, activeDot(view, 3));
        pager.setCurrentItem(3, false);
        assertEquals("Links 1", title(view));
        store(0, 0);
        view.reload();
        assertEquals(app.getString(R.string.none_edge), title(view));
        assertEquals(0, pager.getAdapter().getCount());
    }

    @Test
    public void hideIndicatorBroadcastHidesAndServiceEndUnregisters() {
        store(0, 0, crj.EDGE_APPS_1);
        EdgeView view = build(true);
        View indicator = view.findViewById(R.id.indicatior_contain_view);
        view.show();
        assertEquals(View.VISIBLE, indicator.getVisibility());
        Preferences.putBoolean(crp.preferences(app), crj.HIDE_INDICATOR, true);
        crp.d(crj.cW, app);
        idle();
        assertEquals(View.INVISIBLE, indicator.getVisibility());
        // only the indicator hides: the pages stay
        assertTrue(pager(view).findViewWithTag(crj.EDGE_APPS_1).isShown());
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(crj.cW)).contains(view.receiver));
        crp.d(crj.aH, app);
        idle();
        assertFalse(shadowOf(app).getReceiversForIntent(new Intent(crj.cW)).contains(view.receiver));
    }

    @Test
    public void buttonsOpenTheirScreensAndClosePanel() {
        store(0, 0, crj.EDGE_APPS_1);
        EdgeView view = build(true);
        view.findViewById(R.id.button_settings_edge).performClick();
        assertEquals(EdgeManagerActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        view.findViewById(R.id.quick_sellect).performClick();
        assertEquals(EdgeMainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, sent(crj.cc));
    }
}
