package com.brisaLor.selsalor.peopledge.view;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.projection.IMediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.activity.DialogActivityRequest;
import com.brisaLor.selsalor.peopledge.activity.RequestMediaProjectionActivity;
import com.brisaLor.selsalor.peopledge.service.AccessibilityActionService;
import com.google.android.gms.dynamic.PreferenceStore;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.Preferences;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.dynamic.cuy;
import com.google.android.gms.dynamic.cxd;
import com.google.android.gms.dynamic.SoftKey;
import com.google.android.gms.dynamic.czr;
import com.google.android.gms.dynamic.czw;
import com.google.android.gms.dynamic.czz;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import selsalor.edgeview.calendaredge.view.CalendarEdgeView;
import selsalor.edgeview.screenrecorder.view.ScreenRecordEdgeView;
import selsalor.edgeview.screenrecorder.view.ScreenRecorder;
import selsalor.edgeview.widgetedge.view.WidgetEdgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EdgePagesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore store = crp.preferences(app);

    private void install(String pkg) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    private static <T extends View> T attach(T page) {
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(page);
        return page;
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String launched() {
        return shadowOf(app).getNextStartedActivity().getComponent().getPackageName();
    }

    @Test
    public void toolsPageShowsFilledSlotsInOneOrTwoColumnsAndLaunchesThem() {
        install("a.one");
        install("a.two");
        crp.saveToolsApps(new ArrayList<>(Arrays.asList(new czw("a.one"), new czw(""), new czw("a.two"))), app, store);
        czz page = attach(new czz(app));
        assertEquals(crp.edgeTitle(app, crj.EDGE_TOOLS), page.i.getText().toString());
        GridLayout grid = page.findViewById(R.id.page_list);
        assertEquals(2, grid.getChildCount());
        assertEquals(2, grid.getColumnCount());
        Preferences.putBoolean(store, crj.TOOLS_ONE_LINE, true);
        send(new Intent(crj.dB));
        assertEquals(1, grid.getColumnCount());
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(1).performClick();
        assertEquals("a.two", launched());
    }

    @Test
    public void softKeyRunsItsActionOrAsksForTheAccessibilityService() {
        ViewGroup list = attach(new czr(app)).findViewById(R.id.page_list);
        assertEquals("Back", ((TextView) list.getChildAt(0)).getText().toString());
        // reordered (SoftKeyActivity stores the order): shown when the panel shows next
        ArrayList<SoftKey> keys = crp.loadSoftKeys(app, store);
        Collections.reverse(keys);
        crp.saveSoftKeys(keys, app, store);
        send(new Intent(crj.bj));
        assertEquals("Previous app", ((TextView) list.getChildAt(0)).getText().toString());

        list.getChildAt(0).performClick();
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(DialogActivityRequest.class.getName(), request.getComponent().getClassName());
        assertEquals(1, request.getIntExtra(crj.EXTRA_DIALOG_MODE, 0));
        assertNull(shadowOf(app).getNextStartedService());

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "x.y/.Z:" + new ComponentName(app, AccessibilityActionService.class).flattenToShortString());
        list.getChildAt(0).performClick();
        Intent run = shadowOf(app).getNextStartedService();
        assertEquals(AccessibilityActionService.class.getName(), run.getComponent().getClassName());
        assertEquals(7, run.getIntExtra("EXTRA_ACTION", -1));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private void saveRecent(String... packages) {
        ArrayList<cuy> apps = new ArrayList<>();
        for (String pkg : packages) {
            cuy app = new cuy();
            app.a = pkg.isEmpty() ? "" : "Label " + pkg;
            app.b = pkg;
            apps.add(app);
        }
        Preferences.putString(store, crj.RECENT_APPS, new Gson().toJson(apps));
    }

    @Test
    public void recentPageSkipsEmptySlotsAndRefreshesOnItsBroadcast() {
        install("r.one");
        install("r.two");
        saveRecent("r.one", "", "");
        ViewGroup list = attach(new cxd(app)).findViewById(R.id.page_list);
        assertEquals(1, list.getChildCount());
        saveRecent("r.two", "r.one", "");
        send(new Intent(crj.as));
        assertEquals(2, list.getChildCount());
        assertEquals("Label r.two", ((TextView) list.getChildAt(0).findViewById(R.id.page_item_label)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals("r.two", launched());
    }

    @Test
    public void calendarShowsTodayAndWidgetTakesItsColors() {
        CalendarEdgeView calendar = attach(new CalendarEdgeView(app));
        assertEquals(crp.edgeTitle(app, crj.EDGE_CALENDAR), calendar.mAccTitle.getText().toString());
        // the page outlives the day: the date is set again each time the panel shows
        calendar.mToday.setText("");
        send(new Intent(crj.bj));
        assertEquals(DateFormat.getDateInstance(DateFormat.FULL).format(new Date()), calendar.mToday.getText().toString());

        WidgetEdgeView widget = new WidgetEdgeView(app);
        TextView title = widget.findViewById(R.id.page_name);
        widget.applyColors(new int[]{Color.RED, Color.BLUE});
        assertEquals(Color.BLUE, title.getCurrentTextColor());
        GradientDrawable frame = (GradientDrawable) widget.findViewById(R.id.page_frame).getBackground();
        assertEquals(Color.RED, frame.getColor().getDefaultColor());
    }

    /** A consent as the system gives it: the result Intent carrying a projection token. */
    private static Intent consent() {
        final Binder token = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.TRUE
                        : method.getReturnType() == int.class ? (Object) 0 : method.getReturnType() == IBinder.class ? token : null);
        token.attachInterface(projection, "android.media.projection.IMediaProjection");
        Bundle extras = new Bundle();
        extras.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, token);
        return new Intent().putExtras(extras);
    }

    @Test
    public void screenRecordAsksForConsentThenRecordsPausesAndStops() throws Exception {
        // the app's one recorder, made anew for this test's Application
        Field instance = ScreenRecorder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ScreenRecordEdgeView page = attach(new ScreenRecordEdgeView(app));
        View request = page.findViewById(R.id.request_permision_root_view);
        View record = page.findViewById(R.id.recordButton);
        View info = page.findViewById(R.id.record_info_contain);
        TextView state = page.findViewById(R.id.page_record_state);
        TextView pause = page.findViewById(R.id.pauseResumeButton);
        assertEquals(View.VISIBLE, request.getVisibility());
        assertEquals(View.GONE, record.getVisibility());

        page.findViewById(R.id.btn_rq_permision).performClick();
        Intent ask = shadowOf(app).getNextStartedActivity();
        assertEquals(RequestMediaProjectionActivity.class.getName(), ask.getComponent().getClassName());
        Activity asking = Robolectric.buildActivity(RequestMediaProjectionActivity.class, ask).setup().get();
        shadowOf(asking).receiveResult(shadowOf(asking).getNextStartedActivity(), Activity.RESULT_OK, consent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, request.getVisibility());
        assertEquals(View.VISIBLE, record.getVisibility());

        record.performClick();
        assertEquals(View.GONE, record.getVisibility());
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("Recording", state.getText().toString());
        pause.performClick();
        assertEquals("Paused", state.getText().toString());
        assertEquals("Resume", pause.getText().toString());
        pause.performClick();
        assertEquals("Recording", state.getText().toString());
        page.findViewById(R.id.stopButton).performClick();
        assertEquals(View.GONE, info.getVisibility());
        assertEquals(View.VISIBLE, request.getVisibility());

        // a consent that yields no projection records nothing and asks again
        send(new Intent("request_screen_record_ok").putExtra(crj.EXTRA_SCREEN_RECORD_DATA, new Intent()));
        record.performClick();
        assertEquals(View.GONE, info.getVisibility());
        assertEquals(View.VISIBLE, request.getVisibility());
    }
}
