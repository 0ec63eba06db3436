package com.brisaLor.selsalor.peopledge.service;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.dynamic.cuy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static android.accessibilityservice.AccessibilityService.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccessibilityActionServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AccessibilityActionService service = Robolectric.buildService(AccessibilityActionService.class).create().get();

    private ComponentName install(String pkg, String category) {
        ComponentName c = new ComponentName(pkg, pkg + ".Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
        IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
        f.addCategory(category);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, f);
        return c;
    }

    private void open(String pkg) {
        AccessibilityEvent e = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        e.setPackageName(pkg);
        e.setClassName(install(pkg, Intent.CATEGORY_LAUNCHER).getClassName());
        service.onAccessibilityEvent(e);
        shadowOf(app.getMainLooper()).idle();
    }

    private List<String> saved() {
        List<String> pkgs = new ArrayList<>();
        for (cuy r : crp.loadRecentApps(crp.preferences(app))) pkgs.add(r.b);
        return pkgs;
    }

    private int act(int code) {
        service.onStartCommand(new Intent().putExtra("EXTRA_ACTION", code), 0, 1);
        List<Integer> done = shadowOf(service).getGlobalActionsPerformed();
        return done.isEmpty() ? -1 : done.get(done.size() - 1);
    }

    @Test
    public void actionsRunGlobalActionsAndSwitchBack() {
        int[] global = {GLOBAL_ACTION_BACK, GLOBAL_ACTION_RECENTS, GLOBAL_ACTION_NOTIFICATIONS,
                GLOBAL_ACTION_QUICK_SETTINGS, GLOBAL_ACTION_HOME, GLOBAL_ACTION_POWER_DIALOG, GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN};
        for (int i = 0; i < 7; i++) assertEquals(global[i], act(i));

        open("a.one");
        open("a.two");
        act(7);
        assertEquals("a.one", shadowOf(service).getNextStartedActivity().getComponent().getPackageName());
        install("a.home", Intent.CATEGORY_HOME);
        open("a.home");
        assertEquals(GLOBAL_ACTION_RECENTS, act(7));
        assertNull(shadowOf(service).getNextStartedActivity());
        assertEquals("[a.one, a.two, , , , , , , , ]", saved().toString());
    }

    @Test
    public void recentSlotsFillThenReplaceInTurn() {
        open("r.p0");
        open("com.android.systemui");
        open("com.google.android.packageinstaller");
        open("r.p0");
        assertEquals("[r.p0, , , , , , , , , ]", saved().toString());
        assertEquals(crj.as, shadowOf(app).getBroadcastIntents().get(0).getAction());
        for (int i = 1; i < 12; i++) open("r.p" + i);
        assertEquals("[r.p10, r.p11, r.p2, r.p3, r.p4, r.p5, r.p6, r.p7, r.p8, r.p9]", saved().toString());
    }
}
