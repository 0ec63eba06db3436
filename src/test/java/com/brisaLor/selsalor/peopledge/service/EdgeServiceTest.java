package com.brisaLor.selsalor.peopledge.service;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.activity.DialogActivityCustom;
import com.brisaLor.selsalor.peopledge.activity.DialogActivityRequestPermission;
import com.brisaLor.selsalor.peopledge.activity.RequestMediaProjectionActivity;
import com.brisaLor.selsalor.peopledge.receiver.PhoneStateReceiver;
import com.brisaLor.selsalor.peopledge.receiver.StartUpBootReceiver;
import com.google.android.gms.dynamic.PreferenceStore;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.Preferences;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.dynamic.cvx;
import com.google.android.gms.dynamic.PickedFile;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowGradientDrawable;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EdgeServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore store = crp.preferences(app);
    private ServiceController<EdgeService> controller;
    private EdgeService s;

    @Before
    public void setUp() {
        ShadowSettings.setCanDrawOverlays(true);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private void start() {
        controller = Robolectric.buildService(EdgeService.class, new Intent(app, EdgeService.class)).create().startCommand(0, 1);
        s = controller.get();
        idle(0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private void send(String action) {
        send(new Intent(action).setPackage(app.getPackageName()));
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        idle(0);
    }

    private List<View> windows() {
        return Shadow.<ShadowWindowManagerImpl>extract(app.getSystemService(WindowManager.class)).getViews();
    }

    private View strip() {
        for (View v : windows()) {
            if (v instanceof LinearLayout) return v;
        }
        return null;
    }

    private static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    private boolean panelOpen() {
        return windows().contains(s.edgeContainer) && windows().contains(s.edgeImage) && strip() == null;
    }

    private void openPanel() {
        touch(strip(), MotionEvent.ACTION_DOWN);
        touch(strip(), MotionEvent.ACTION_UP);
        assertTrue(panelOpen());
    }

    private static Object get(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static void assertEdgeService(Intent i) {
        assertEquals(EdgeService.class.getName(), i.getComponent().getClassName());
    }

    private static Bitmap image(EdgeService s) {
        return ((BitmapDrawable) s.edgeImage.getDrawable()).getBitmap();
    }

    private ShadowGradientDrawable stripBackground() {
        return Shadow.extract(strip().findViewById(R.id.virtual_waiting).getBackground());
    }

    @Test
    public void startShowsNotificationAndStoredStrip() {
        Preferences.putBoolean(store, crj.HANDLE_RIGHT_SIDE, false);
        Preferences.putInt(store, crj.HANDLE_WIDTH, 40);
        Preferences.putInt(store, crj.HANDLE_HEIGHT, 500);
        Preferences.putInt(store, crj.HANDLE_OFFSET, -120);
        Preferences.putInt(store, crj.HANDLE_COLOR, 0xFF00FF00);
        Preferences.putBoolean(store, crj.HANDLE_BORDER, false);
        start();
        Notification n = shadowOf(s).getLastForegroundNotification();
        assertEquals("Stop", n.actions[0].title.toString());
        assertEquals(crj.cd, shadowOf(n.actions[0].actionIntent).getSavedIntent().getAction());
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) strip().getLayoutParams();
        assertEquals(Arrays.asList(40, 500, -120, Gravity.START, 2038), Arrays.asList(p.width, p.height, p.y, p.gravity, p.type));
        assertEquals(Arrays.asList(0xFF00FF00, 0), Arrays.asList(stripBackground().getLastSetColor(), stripBackground().getStrokeWidth()));
    }

    @Test
    public void touchOpensPanelWithDimAndVibration() throws Exception {
        Preferences.putBoolean(store, crj.VIBRATE_ON_TOUCH, true);
        Preferences.putInt(store, crj.VIBRATION_STRENGTH, 50);
        Preferences.putBoolean(store, crj.BACKGROUND_DIM, true);
        start();
        touch(strip(), MotionEvent.ACTION_DOWN);
        assertFalse(panelOpen());
        touch(strip(), MotionEvent.ACTION_UP);
        assertTrue(panelOpen());
        assertTrue(windows().contains((View) get(s, "dimLayout")));
        assertEquals(50, shadowOf(s.vibrator).getMilliseconds());
        View indicator = s.edgeView.findViewById(R.id.indicatior_contain_view);
        assertNotEquals(View.VISIBLE, indicator.getVisibility());
        idle(s.hideDelay);
        assertEquals(View.VISIBLE, indicator.getVisibility());

        // Opening on touch instead of on release.
        send(crj.cc);
        idle(300);
        Preferences.putBoolean(store, crj.SHOW_ON_RELEASE, false);
        send(crj.ch);
        touch(strip(), MotionEvent.ACTION_DOWN);
        assertTrue(panelOpen());
    }

    @Test
    public void backgroundModes() throws Exception {
        Preferences.putInt(store, crj.BACKGROUND_MODE, 0);
        Preferences.putInt(store, crj.BACKGROUND_COLOR, 0xFF123456);
        start();
        openPanel();
        idle(0);
        assertEquals(0xFF123456, ((ColorDrawable) s.edgeImage.getBackground()).getColor());
        send(crj.cc);
        idle(300);

        // Mode 1: the wallpaper (here the fallback bitmap, 100 px wide), scaled to 200 px to blur.
        Preferences.putInt(store, crj.BACKGROUND_MODE, 1);
        send(crj.H);
        openPanel();
        idle(0);
        assertEquals(100, image(s).getWidth());
        Preferences.putInt(store, crj.BACKGROUND_BLUR, 3);
        send(crj.I);
        idle(0);
        assertEquals(200, image(s).getWidth());
        send(crj.cc);
        idle(300);

        // Mode 2: the image file at crj.BACKGROUND_IMAGE_PATH, blurred at 200 px.
        File file = new File(app.getCacheDir(), "bg.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(10, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Preferences.putString(store, crj.BACKGROUND_IMAGE_PATH, file.getPath());
        Preferences.putInt(store, crj.BACKGROUND_MODE, 2);
        send(crj.H);
        send(crj.K);
        openPanel();
        assertEquals(file.getPath(), s.imagePath);
        assertEquals(200, image(s).getWidth());
        send(crj.cc);
        idle(300);

        // Mode 3: screen capture asks for the projection first.
        Preferences.putInt(store, crj.BACKGROUND_MODE, 3);
        send(crj.H);
        openPanel();
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(RequestMediaProjectionActivity.class.getName(), asked.getComponent().getClassName());
        RequestMediaProjectionActivity activity = Robolectric.buildActivity(RequestMediaProjectionActivity.class, asked).setup().get();
        Intent consent = new Intent("consent");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), -1, consent);
        idle(0);
        assertSame(consent, s.screenCapture.projectionIntent);
        assertFalse(activity.isFinishing());
        send(crj.aL);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void windowTypesAndFlagsFollowSettings() {
        Preferences.putBoolean(store, crj.SHOW_IN_LOCK, true);
        Preferences.putInt(store, crj.BACKGROUND_MODE, 3);
        start();
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) strip().getLayoutParams();
        assertEquals(Arrays.asList(2007, 8519976), Arrays.asList(p.type, p.flags & ~WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED));
        assertEquals(Arrays.asList(2038, 16778528), Arrays.asList(s.sideParams.type, s.sideParams.flags));
        assertEquals(WindowManager.LayoutParams.FLAG_DIM_BEHIND, s.imageParams.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        Preferences.putInt(store, crj.BACKGROUND_MODE, 1);
        send(crj.H);
        assertEquals(0, s.imageParams.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        assertEquals(R.style.custom_toast_animation, s.imageParams.windowAnimations);
    }

    @Test
    public void closingPutsStripBack() throws Exception {
        // touched, as a device is: no view of the panel holds the focus
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Preferences.putBoolean(store, crj.BACKGROUND_DIM, true);
        start();
        Intent keys = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        Intent[] closers = {new Intent(crj.cc).setPackage(app.getPackageName()),
                new Intent(keys).putExtra("reason", "homekey"), new Intent(keys).putExtra("reason", "recentapps")};
        for (Intent closer : closers) {
            openPanel();
            send(closer);
            assertFalse(windows().contains(s.edgeContainer));
            assertNotNull(strip());
            idle(250);
            assertFalse(windows().contains(s.edgeImage));
        }
        // the back key, as the window gets it: through its root
        openPanel();
        s.edgeContainer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(0);
        assertFalse(windows().contains(s.edgeContainer));
        idle(250);
        openPanel();
        send(new Intent(keys).putExtra("reason", "lock"));
        assertTrue(panelOpen());
        send(crj.dX);
        assertFalse(windows().contains(s.edgeContainer) || windows().contains(s.edgeImage));
        assertFalse(windows().contains((View) get(s, "dimLayout")));
        assertNotNull(strip());
    }

    @Test
    public void settingsBroadcastsUpdateLiveService() throws Exception {
        start();
        // Blur, image, mode, touch and lighting duration: see their own tests.
        Object[][] cases = {
                {crj.BACKGROUND_ALPHA, 100, crj.J, "imageAlpha"}, {crj.BACKGROUND_COLOR, 0xFF0000FF, crj.L, "backgroundColor"},
                {crj.VIBRATION_STRENGTH, 77, crj.aJ, "vibrateDuration"}, {crj.HIDE_IN_LANDSCAPE, true, crj.da, "isFullScreen"},
                {crj.BACKGROUND_DIM, true, crj.bk, "dimEnabled"}, {crj.HIDE_NAVIGATION_BAR, false, crj.cZ, "useVisibilityFlags"},
                {crj.HIDE_ON_FULL_SCREEN, true, crj.bc, "hideOnSystemUi"}};
        for (Object[] c : cases) {
            if (c[1] instanceof Integer) Preferences.putInt(store, (String) c[0], (int) c[1]);
            else Preferences.putBoolean(store, (String) c[0], (boolean) c[1]);
            send((String) c[2]);
            assertEquals((String) c[3], c[1], get(s, (String) c[3]));
        }
        assertTrue(windows().contains((View) get(s, "systemUiLayout")));
        Preferences.putBoolean(store, crj.HIDE_ON_FULL_SCREEN, false);
        send(crj.bc);
        assertNull(get(s, "systemUiLayout"));

        // Strip: side, size, offset, colour; then the border, which also opens the panel.
        Preferences.putBoolean(store, crj.HANDLE_RIGHT_SIDE, false);
        Preferences.putInt(store, crj.HANDLE_WIDTH, 60);
        Preferences.putInt(store, crj.HANDLE_OFFSET, 33);
        Preferences.putInt(store, crj.HANDLE_COLOR, 0xFFFF0000);
        send(crj.cb);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) strip().getLayoutParams();
        assertEquals(Arrays.asList(60, 33, Gravity.LEFT), Arrays.asList(p.width, p.y, p.gravity));
        assertEquals(0xFFFF0000, stripBackground().getLastSetColor());
        assertEquals(2, stripBackground().getStrokeWidth());
        Preferences.putBoolean(store, crj.HANDLE_BORDER, false);
        send(crj.ci);
        assertTrue(panelOpen());
        send(crj.cc);
        idle(250);
        assertEquals(0, stripBackground().getStrokeWidth());
        send(crj.aU);
        assertTrue(panelOpen());
    }

    @Test
    public void edgeLightingNeedsNotificationsAllowed() throws Exception {
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        shadowOf(notifications).setNotificationsEnabled(false);
        start();
        send(crj.dW);
        assertFalse(s.lightingShown);
        shadowOf(notifications).setNotificationsEnabled(true);
        Preferences.putInt(store, crj.dR, 5);
        send(crj.dR);
        send(crj.dV);
        assertTrue(windows().contains(s.lightingView));
        idle(500);
        assertFalse(windows().contains(s.lightingView));
        send(crj.dW);
        assertTrue(windows().contains(s.lightingView));
        int[] red = {0xFFFF0000};
        send(new Intent(crj.dU).putExtra("COLOR_RANGE", red));
        assertArrayEquals(red, (int[]) get(s.lightingView, "colors"));

        // A ringing phone sends the colour range and lights until the state changes.
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", TelephonyManager.EXTRA_STATE_RINGING));
        Intent range = null;
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (crj.dU.equals(i.getAction())) range = i;
        }
        assertArrayEquals(crp.lightingColors(store), range.getIntArrayExtra("COLOR_RANGE"));
        assertArrayEquals(crp.lightingColors(store), (int[]) get(s.lightingView, "colors"));
        idle(10000);
        assertTrue(windows().contains(s.lightingView));
        send(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra("state", TelephonyManager.EXTRA_STATE_IDLE));
        assertFalse(windows().contains(s.lightingView));
    }

    @Test
    public void rotationResizesLightingAndHidesStripInFullScreenLandscape() {
        start();
        send(crj.ay);
        assertEquals(Arrays.asList(320, 470), Arrays.asList(s.lightingParams.width, s.lightingParams.height));
        RuntimeEnvironment.setQualifiers("+land");
        send(crj.ay);
        assertEquals(Arrays.asList(470, 320), Arrays.asList(s.lightingParams.width, s.lightingParams.height));

        Preferences.putBoolean(store, crj.HIDE_IN_LANDSCAPE, true);
        send(crj.da);
        RuntimeEnvironment.setQualifiers("+port");
        send(crj.ay);
        openPanel();
        RuntimeEnvironment.setQualifiers("+land");
        send(crj.ay);
        assertFalse(windows().contains(s.edgeContainer));
        assertEquals(View.GONE, strip().getVisibility());
        RuntimeEnvironment.setQualifiers("+port");
        send(crj.ay);
        assertEquals(View.VISIBLE, strip().getVisibility());
    }

    @Test
    public void sideViewFollowsRoundedCornerSetting() {
        start();
        Intent on = new Intent(crj.cU).setPackage(app.getPackageName()).putExtra(crj.cU, 1);
        send(on);
        assertNull(s.sideView);
        Preferences.putInt(store, crj.ROUNDED_CORNER, 12);
        send(on);
        assertTrue(windows().contains(s.sideView));
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) s.sideView.getLayoutParams();
        assertNotEquals(0, p.flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        View shown = s.sideView;
        send(new Intent(on).putExtra(crj.cU, 0));
        assertFalse(windows().contains(shown));
    }

    @Test
    public void stopActionAndDestroyRemoveEverything() throws Exception {
        Preferences.putInt(store, crj.ROUNDED_CORNER, 12);
        Preferences.putBoolean(store, crj.HIDE_ON_FULL_SCREEN, true);
        start();
        openPanel();
        shadowOf(s).getLastForegroundNotification().actions[0].actionIntent.send();
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertTrue(shadowOf(s).isStoppedBySelf());
        controller.destroy();
        idle(300);
        assertEquals(0, windows().size());
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(crj.cc)).isEmpty());
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)).isEmpty());
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(crj.aH, sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void restartBootAndPhoneStateReceivers() {
        Robolectric.buildService(RestartService.class, new Intent(crj.az)).create().startCommand(0, 1);
        assertEdgeService(shadowOf(app).getNextStoppedService());
        idle(100);
        assertEdgeService(shadowOf(app).getNextStartedService());

        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        new StartUpBootReceiver().onReceive(app, boot);
        assertNull(shadowOf(app).getNextStartedService());
        Preferences.putBoolean(store, crj.AUTO_START_ON_BOOT, true);
        new StartUpBootReceiver().onReceive(app, boot);
        assertEdgeService(shadowOf(app).getNextStartedService());

        int before = shadowOf(app).getBroadcastIntents().size();
        new PhoneStateReceiver().onReceive(app, new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(before, shadowOf(app).getBroadcastIntents().size());
    }

    /** Opens the panel of the running service with only the given edge on and returns its page. */
    private View panelPage(String key) {
        ArrayList<cvx> edges = crp.loadEdges(app, store);
        for (cvx edge : edges) edge.b = edge.d.equals(key);
        crp.saveEdges(edges, app, store);
        start();
        openPanel();
        idle(0);
        return s.edgeView.findViewById(R.id.grp_shortcuts).findViewWithTag(key);
    }

    private static List<String> rows(View page) {
        ViewGroup list = page.findViewById(R.id.page_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(((TextView) list.getChildAt(i)).getText().toString());
        return rows;
    }

    private static View row(View page, int i) {
        return ((ViewGroup) page.findViewById(R.id.page_list)).getChildAt(i);
    }

    /** The panel closed for a dialog activity: its end reopens the panel. */
    private void reopen() {
        idle(300);
        send(crj.aU);
        assertTrue(panelOpen());
    }

    private Intent asked(Class<?> activity, int mode) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        assertEquals(mode, intent.getIntExtra(crj.EXTRA_DIALOG_MODE, 0));
        return intent;
    }

    @Test
    public void filesPageBrowsesStorageAndOpensAFilesPopups() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        assertTrue(new File(root, "docs").mkdir() && new File(root, "a.txt").createNewFile());
        View page = panelPage(crj.EDGE_FILES);
        asked(DialogActivityCustom.class, 3);
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        reopen();
        assertEquals(Arrays.asList("docs", "a.txt"), rows(page));
        row(page, 1).performClick();
        idle(0);
        assertEquals("a.txt", PickedFile.file.getName());
        View popup = windows().get(windows().size() - 1);
        assertEquals("a.txt", ((TextView) popup.findViewById(R.id.browser_file_name)).getText().toString());
        assertEquals(app.getString(R.string.browser_details), ((TextView) popup.findViewById(R.id.browser_action)).getText().toString());

        row(page, 0).performClick();
        assertEquals(Arrays.asList(".."), rows(page));
        page.findViewById(R.id.page_new_folder).performClick();
        Intent create = asked(DialogActivityCustom.class, 1);
        assertEquals(new File(root, "docs").getPath(), create.getStringExtra(crj.EXTRA_DIALOG_MESSAGE));
        row(page, 0).performClick();
        assertEquals(Arrays.asList("docs", "a.txt"), rows(page));
    }

    /** Two contacts with phone numbers, as the contacts provider gives them. */
    public static class Contacts extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(p);
            c.addRow(new Object[]{"Ann", "111"});
            c.addRow(new Object[]{"Bob", "222"});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void peoplePageListsContactsAndCallsOrAsks() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        View page = panelPage(crj.EDGE_PEOPLE_2);
        asked(DialogActivityRequestPermission.class, 3);
        shadowOf(app).grantPermissions(READ_CONTACTS);
        reopen();
        assertEquals(Arrays.asList("Ann", "Bob"), rows(page));
        row(page, 1).performClick();
        asked(DialogActivityRequestPermission.class, 5);
        shadowOf(app).grantPermissions(CALL_PHONE);
        row(page, 1).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:222", call.getDataString());
    }

    @Test
    public void recorderPageAsksThenRecordsIntoTheAppsFolder() {
        View page = panelPage(crj.EDGE_VOICE_RECORDER);
        View record = page.findViewById(R.id.page_voice_record);
        record.performClick();
        asked(DialogActivityRequestPermission.class, 7);
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO, MODIFY_AUDIO_SETTINGS);
        reopen();
        record.performClick();
        assertEquals(View.GONE, record.getVisibility());
        page.findViewById(R.id.page_voice_stop).performClick();
        assertEquals(View.VISIBLE, record.getVisibility());
        String name = ((TextView) page.findViewById(R.id.page_voice_file)).getText().toString();
        assertTrue(name, name.matches("voice_\\d+\\.m4a"));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Edge Screen S10").isDirectory());
    }
}
