package com.brisaLor.selsalor.peopledge.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.service.EdgeService;
import com.brisaLor.selsalor.peopledge.service.RestartService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.android.gms.dynamic.ScrollPagerFragment;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.Preferences;
import com.google.android.gms.dynamic.crp;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;

import selsalor.edgeview.edgemanager.activity.EdgeManagerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EdgeMainActivityTest {
    private static String png;
    private Application app;

    /** Glide loads the promo images from this machine: a server on 127.0.0.1 serving a PNG. */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (png == null) {
            final byte[] bytes = Files.readAllBytes(new File("src/main/res/raw/no_internet.png").toPath());
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
            png = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        }
        // Glide is made anew for this test's Application: the one of an earlier test keeps that
        // test's caches and loads, which leave this test's banner on its placeholder.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
        ScrollPagerFragment.IMAGE_URLS = new String[]{png + 1, png + 2, png + 3, png + 4};
        ScrollPagerFragment.BANNER_IMAGE_URL = png + 3;
    }

    private EdgeMainActivity launch() {
        return Robolectric.buildActivity(EdgeMainActivity.class).setup().get();
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent lastBroadcast() {
        return shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchShowsSavedLanguageAndBanner() throws Exception {
        Preferences.putString(crp.preferences(app), crj.LANGUAGE, "fr");
        EdgeMainActivity activity = launch();
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("français", activity.local_value.getText().toString());
        for (int i = 0; i < 50 && !loaded(activity.img_ads_banner); i++) {
            Thread.sleep(100);
            idle();
        }
        assertTrue(loaded(activity.img_ads_banner));
    }

    /** Glide's bitmap, as shown from its cache or, on a first load, fading in over the placeholder. */
    private static boolean loaded(ImageView view) {
        Drawable shown = view.getDrawable();
        if (shown instanceof TransitionDrawable) shown = ((TransitionDrawable) shown).getDrawable(1);
        return shown instanceof GlideBitmapDrawable;
    }

    /** Counts the starts of a foreground service. */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class ForegroundStarts extends ShadowContextImpl {
        static int count;

        @Implementation
        protected ComponentName startForegroundService(Intent service) {
            count++;
            return super.startForegroundService(service);
        }
    }

    @Test
    @Config(shadows = ForegroundStarts.class)
    public void serviceSwitchStartsAndStopsEdgeService() {
        ForegroundStarts.count = 0;
        ShadowSettings.setCanDrawOverlays(true);
        EdgeMainActivity activity = launch();
        activity.rl_main_edge_service.performClick();
        assertEquals(EdgeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, ForegroundStarts.count);
        assertTrue(activity.sw_enable_service.isChecked());
        activity.sw_enable_service.performClick();
        assertEquals(EdgeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(activity.sw_enable_service.isChecked());
        // Without its notification the service stays in the background: a plain start.
        Preferences.putBoolean(crp.preferences(app), crj.SHOW_NOTIFICATION, false);
        activity.sw_enable_service.performClick();
        assertEquals(EdgeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(1, ForegroundStarts.count);
    }

    @Test
    public void serviceSwitchWithoutPermissionAsksForIt() {
        ShadowSettings.setCanDrawOverlays(false);
        EdgeMainActivity activity = launch();
        activity.tv_enable_service.performClick();
        Intent ask = next();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertEquals("package:" + app.getPackageName(), ask.getDataString());
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(activity.sw_enable_service.isChecked());
        // Back from the settings screen: still refused, then granted.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(app).getNextStartedService());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(ask, Activity.RESULT_CANCELED, null);
        assertEquals(EdgeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.sw_enable_service.isChecked());
    }

    @Test
    public void rowsOpenTheirScreens() {
        EdgeMainActivity activity = launch();
        View[] rows = {activity.rl_waiting_settings, activity.rl_edge_manage, activity.rl_background_edge,
                activity.rl_other_settings, activity.rl_backup_settings};
        Class<?>[] screens = {WaitingSettingsActivity.class, EdgeManagerActivity.class,
                BackgroundSettingsActivity.class, OtherSettingsActivity.class, BackupSettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }
    }

    @Test
    public void rowsToggleServiceOptions() {
        ShadowSettings.setCanDrawOverlays(true);
        EdgeMainActivity activity = launch();
        activity.rl_main_edge_service.performClick();
        shadowOf(app).getNextStartedService();
        activity.sw_enable_notification.performClick();
        assertFalse(Preferences.getBoolean(crp.preferences(app), crj.SHOW_NOTIFICATION, true));
        assertFalse(activity.sw_enable_notification.isChecked());
        Intent restart = shadowOf(app).getNextStartedService();
        assertEquals(RestartService.class.getName(), restart.getComponent().getClassName());
        assertEquals(crj.az, restart.getAction());

        activity.rl_auto_on_boot.performClick();
        assertTrue(Preferences.getBoolean(crp.preferences(app), crj.AUTO_START_ON_BOOT, false));
        // A tap on the switch itself does what its row does.
        activity.findViewById(R.id.sw_auto_on_boot).performClick();
        assertFalse(Preferences.getBoolean(crp.preferences(app), crj.AUTO_START_ON_BOOT, false));

        activity.rl_rounded_corner.performClick();
        assertEquals(crj.ROUNDED_CORNER_RADIUS, Preferences.getInt(crp.preferences(app), crj.ROUNDED_CORNER, 0));
        assertEquals(crj.cU, lastBroadcast().getAction());
        assertEquals(1, lastBroadcast().getIntExtra(crj.cU, -1));
        activity.findViewById(R.id.sw_rounded_corner).performClick();
        assertEquals(0, Preferences.getInt(crp.preferences(app), crj.ROUNDED_CORNER, 0));
        assertEquals(0, lastBroadcast().getIntExtra(crj.cU, -1));

        activity.rl_test.performClick();
        assertEquals(crj.dV, lastBroadcast().getAction());
    }

    @Test
    public void languageRowOffersTheAppsLanguagesAndSystemRestoresTheLocale() {
        Locale system = Locale.getDefault();
        Preferences.putString(crp.preferences(app), crj.LANGUAGE, "fr");
        EdgeMainActivity activity = launch();
        assertEquals("fr", Locale.getDefault().getLanguage());
        activity.rl_edge_local_change.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getCount());
        dialog.getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals("", Preferences.getString(crp.preferences(app), crj.LANGUAGE, "fr"));
        assertEquals(system, Locale.getDefault());
    }

    @Test
    public void rowsOpenStoreMailUninstallAndHelp() {
        EdgeMainActivity activity = launch();
        activity.rl_main_rate.performClick();
        assertEquals("market://details?id=" + app.getPackageName(), next().getDataString());
        activity.rl_main_report.performClick();
        Intent mail = next();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        activity.rl_edge_translate_support.performClick();
        assertEquals(Intent.ACTION_SENDTO, next().getAction());
        activity.rl_main_uninstall.performClick();
        Intent delete = next();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + app.getPackageName(), delete.getDataString());
        activity.rl_main_common_problem.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void purchasesStayUnpaid() {
        EdgeMainActivity activity = launch();
        for (View v : new View[]{activity.rl_main_upgrade, activity.rl_main_coffee, activity.rl_main_try, activity.sw_enable_try}) {
            v.performClick();
            assertEquals(app.getString(R.string.upgrade_support), ShadowToast.getTextOfLatestToast());
            assertFalse(crp.m(crp.preferences(app)));
            assertFalse(activity.sw_enable_try.isChecked());
        }
    }

    @Test
    public void promoPagerShowsScrollsAndOpensPages() {
        EdgeMainActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.scroll_pager);
        TextView title = activity.findViewById(R.id.title);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(ScrollPagerFragment.PAGE_TITLES[0], title.getText().toString());
        for (int page : new int[]{1, 2, 3, 0}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
            assertEquals(page, pager.getCurrentItem());
            assertEquals(ScrollPagerFragment.PAGE_TITLES[page], title.getText().toString());
        }
        pager.setCurrentItem(2, false);
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 20, 20, 0));
        assertEquals("market://details?id=" + ScrollPagerFragment.PAGE_PACKAGES[2], next().getDataString());
        // The banner (the third page's image) opens the same app.
        activity.btn_ads_2.performClick();
        assertEquals("market://details?id=" + ScrollPagerFragment.PAGE_PACKAGES[2], next().getDataString());
        // Install opens the app of the page shown.
        pager.setCurrentItem(1, false);
        activity.install_ads_pager.performClick();
        assertEquals("market://details?id=" + ScrollPagerFragment.PAGE_PACKAGES[1], next().getDataString());
    }
}
