package com.brisaLor.selsalor.peopledge.activity;

import android.app.*;
import android.content.*;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.*;

import com.afollestad.materialdialogs.*;
import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.imagedowload.*;
import com.brisaLor.selsalor.peopledge.service.*;
import com.google.android.gms.dynamic.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static android.Manifest.permission.*;
import static com.brisaLor.selsalor.peopledge.activity.Ui.*;
import static com.google.android.gms.dynamic.Preferences.*;
import static com.google.android.gms.dynamic.crp.loadEdges;
import static com.google.android.gms.dynamic.crp.preferences;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    @Test
    public void controlsShowAndWriteTheHandleSettings() {
        PreferenceStore s = store();
        putBoolean(s, crj.HANDLE_RIGHT_SIDE, false);
        putInt(s, crj.HANDLE_WIDTH, 40);
        putInt(s, crj.HANDLE_OFFSET, -300);
        putInt(s, crj.VIBRATION_STRENGTH, 20);
        WaitingSettingsActivity w = open(WaitingSettingsActivity.class);
        assertEquals(R.id.rd_left, w.rdGroupChooseWaitingSide.getCheckedRadioButtonId());
        assertEquals(asList(40, crj.DEFAULT_HANDLE_HEIGHT, -300), asList(w.seek_waiting_right_width.getValue(),
                w.seek_waiting_right_height.getValue(), w.seek_waiting_right_position.getValue()));
        assertEquals("20 ms", w.tv_vibration_strength.getText().toString());
        assertTrue(w.sw_enable_border.isChecked() && w.cb_visible_waiting_right.isChecked());

        // The side is kept only while EdgeService runs, which then restarts.
        w.findViewById(R.id.rd_right).performClick();
        idle();
        assertFalse(getBoolean(s, crj.HANDLE_RIGHT_SIDE, false));
        assertNull(shadowOf(app()).getNextStartedService());
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app(), EdgeService.class);
        shadowOf(app().getSystemService(ActivityManager.class)).setServices(asList(info));
        w.findViewById(R.id.rd_left).performClick();
        w.findViewById(R.id.rd_right).performClick();
        idle();
        assertTrue(getBoolean(s, crj.HANDLE_RIGHT_SIDE, false));
        Intent restart = new Intent(app(), RestartService.class).setAction(crj.az);
        assertTrue(restart.filterEquals(shadowOf(app()).getNextStartedService()));
        sent();

        // Hiding the handle clears the border too.
        w.cb_visible_waiting_right.performClick();
        assertFalse(getBoolean(s, crj.HANDLE_VISIBLE, true) || getBoolean(s, crj.HANDLE_BORDER, true) || w.sw_enable_border.isChecked());
        type(w.seek_waiting_right_width, 55);
        type(w.seek_waiting_right_height, 500);
        type(w.seek_waiting_right_position, -700);
        assertEquals(asList(55, 500, -700), asList(getInt(s, crj.HANDLE_WIDTH, 0), getInt(s, crj.HANDLE_HEIGHT, 0), getInt(s, crj.HANDLE_OFFSET, 0)));

        w.rl_color_waiting_right_sellect.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        w.onColorSelected(2001, 0xFF00FF00);
        assertEquals(0xFF00FF00, getInt(s, crj.HANDLE_COLOR, 0));
        assertEquals(0xFF00FF00, ((GradientDrawable) w.color_waiting_right.getBackground()).getColor().getDefaultColor());

        w.sw_enable_border.performClick();
        w.sw_enable_vibrate.performClick();
        w.sw_enable_show_when_touch.performClick();
        assertTrue(getBoolean(s, crj.HANDLE_BORDER, false) && getBoolean(s, crj.VIBRATE_ON_TOUCH, false) && !getBoolean(s, crj.SHOW_ON_RELEASE, true));

        w.rl_vibration_strength.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seekBar)).setProgress(30);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(30, getInt(s, crj.VIBRATION_STRENGTH, 0));
        assertEquals("30 ms", w.tv_vibration_strength.getText().toString());
        w.onBackPressed();
        assertEquals(asList(crj.ci, crj.cb, crj.cb, crj.cb, crj.cb, crj.cb, crj.ci, crj.ch, crj.ch, crj.aJ, crj.aZ), sent());
    }

    /** Online-image, storage, colour, blur, opacity rows: 1 shown, 0 gone. */
    private static String rows(BackgroundSettingsActivity a) {
        String r = "";
        for (View v : new View[]{a.selection_1, a.selection_5, a.selection_4, a.seek_blur, a.seek_opacity}) {
            r += v.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return r;
    }

    private static int swatch(BackgroundSettingsActivity a) {
        return ((GradientDrawable) a.color_background.getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void controlsShowAndWriteTheBackground() {
        PreferenceStore s = store();
        putInt(s, crj.BACKGROUND_MODE, 0);
        putInt(s, crj.BACKGROUND_BLUR, 10);
        putInt(s, crj.BACKGROUND_ALPHA, 200);
        putInt(s, crj.BACKGROUND_COLOR, 0xFF0000FF);
        BackgroundSettingsActivity a = open(BackgroundSettingsActivity.class);
        assertEquals(R.id.rd_1, a.rdGroupChooseBackground.getCheckedRadioButtonId());
        assertEquals(asList(10, 200, 0xFF0000FF), asList(a.seek_blur.getValue(), a.seek_opacity.getValue(), swatch(a)));
        sent();

        a.findViewById(R.id.rd_3).performClick();
        assertEquals(2, getInt(s, crj.BACKGROUND_MODE, -1));
        // The blur also sets the dim amount: blur * 0.02.
        type(a.seek_blur, 25);
        type(a.seek_opacity, 100);
        assertEquals(asList(25, 0.5f, 100), asList(getInt(s, crj.BACKGROUND_BLUR, 0), getFloat(s, crj.BACKGROUND_DIM_AMOUNT), getInt(s, crj.BACKGROUND_ALPHA, 0)));

        a.selection_4.performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        a.onColorSelected(0, 0xFFFF0000);
        assertEquals(asList(0xFFFF0000, 0xFFFF0000), asList(getInt(s, crj.BACKGROUND_COLOR, 0), swatch(a)));

        a.sw_dim_background.performClick();
        assertTrue(getBoolean(s, crj.BACKGROUND_DIM, false));
        assertEquals(asList(crj.H, crj.I, crj.J, crj.L, crj.bk), sent());

        a.selection_1.performClick();
        assertEquals(DownloadImage.class.getName(), started());
        a.selection_5.performClick();
        assertEquals(SellectImageSDActivity.class.getName(), started());
    }

    @Test
    public void eachModeShowsItsRows() {
        String[] expected = {"00101", "00011", "11011", "00010"};
        int[] buttons = {R.id.rd_1, R.id.rd_2, R.id.rd_3, R.id.rd_4};
        putBoolean(store(), crj.e, true); // PRO, for mode 3
        for (int mode = 0; mode < 4; mode++) {
            putInt(store(), crj.BACKGROUND_MODE, mode);
            BackgroundSettingsActivity a = open(BackgroundSettingsActivity.class);
            assertEquals(expected[mode], rows(a));
            // Picking the mode from another one shows the same rows.
            a.findViewById(buttons[(mode + 1) % 4]).performClick();
            a.findViewById(buttons[mode]).performClick();
            assertEquals(expected[mode], rows(a));
            assertEquals(mode, getInt(store(), crj.BACKGROUND_MODE, -1));
        }
    }

    @Test
    public void screenBlurNeedsPro() {
        putInt(store(), crj.BACKGROUND_MODE, 1);
        BackgroundSettingsActivity a = open(BackgroundSettingsActivity.class);
        assertEquals(a.getString(R.string.background_4) + " (PRO)", a.blurCheckBox.getText().toString());
        a.blurCheckBox.performClick();
        idle();
        assertEquals(1, getInt(store(), crj.BACKGROUND_MODE, -1));
        assertEquals(R.id.rd_2, a.rdGroupChooseBackground.getCheckedRadioButtonId());
        assertEquals("00011", rows(a));
        assertTrue(shows(a, R.string.upgrade_support));
    }

    private static View row(OtherSettingsActivity a, String key) {
        int i = 0;
        while (!a.edges.get(i).d.equals(key)) i++;
        RecyclerView list = a.edgeRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void switchesAndEdgeColours() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        PreferenceStore s = store();
        OtherSettingsActivity a = open(OtherSettingsActivity.class);
        assertEquals(loadEdges(app(), s).size(), a.edgeAdapter.getItemCount());
        sent();

        for (int id : new int[]{R.id.remove_support_view, R.id.hide_navigation_bar, R.id.sw_full_screen_mode,
                R.id.sw_landscape_mode, R.id.sw_show_in_lock, R.id.sw_remove_add_btn}) {
            a.findViewById(id).performClick();
        }
        assertTrue(getBoolean(s, crj.HIDE_INDICATOR, false) && !getBoolean(s, crj.HIDE_NAVIGATION_BAR, true) && getBoolean(s, crj.HIDE_ON_FULL_SCREEN, false) && getBoolean(s, crj.HIDE_IN_LANDSCAPE, false));
        assertTrue(getBoolean(s, crj.SHOW_IN_LOCK, false) && getBoolean(s, crj.REMOVE_ADD_BUTTON, false));
        assertEquals(asList(crj.cW, crj.cZ, crj.bc, crj.da), sent());
        ShadowLooper.idleMainLooper(150, TimeUnit.MILLISECONDS);
        Intent restart = new Intent(app(), RestartService.class).setAction(crj.az);
        assertTrue(restart.filterEquals(shadowOf(app()).getNextStartedService()));
        assertTrue(restart.filterEquals(shadowOf(app()).getNextStartedService()));

        // Click: background (a preset, opaque on a stock-coloured edge); long click: text;
        // closing the picker saves.
        row(a, crj.EDGE_APPS_1).performClick();
        idle();
        android.support.v7.app.AlertDialog picker = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        GridView presets = picker.findViewById(R.id.gridView);
        presets.getAdapter().getView(1, null, presets).findViewById(R.id.cpv_color_panel_view).performClick();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        row(a, crj.EDGE_APPS_1).performLongClick();
        a.onColorSelected(0, 0xFFFF0000);
        a.onDialogDismissed(0);
        idle();
        cvx saved = loadEdges(app(), s).get(0);
        assertEquals(asList(crj.EDGE_APPS_1, 0xFFF44336, 0xFFFF0000), asList(saved.d, saved.g, saved.h));
        assertEquals(0xFFFF0000, ((TextView) row(a, crj.EDGE_APPS_1)).getCurrentTextColor());
        assertTrue(sent().contains(crj.ap));

        // Rows that cannot be edited say so and open no picker.
        ShadowDialog.reset();
        row(a, crj.EDGE_VOICE_RECORDER).performClick();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(shows(a, R.string.still_up_comming));

        a.findViewById(R.id.reset_default).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        idle();
        saved = loadEdges(app(), s).get(0);
        assertEquals(asList(crj.dC, -1, crj.dC), asList(saved.g, saved.h, a.edges.get(0).g));
        assertTrue(sent().contains(crj.ap));

        a.findViewById(R.id.edit_edge_title).performClick();
        assertEquals("selsalor.edgeview.changetitle.activity.ActivityChangeTitle", started());
    }

    @Test
    public void onlyTheUnfinishedEdgesAreNotEditable() {
        for (cvx e : loadEdges(app(), store())) {
            assertEquals(e.d, !asList(crj.EDGE_VOICE_RECORDER, crj.EDGE_SCREEN_RECORDER, crj.EDGE_COMPASS, crj.EDGE_EXTRA_3).contains(e.d), OtherSettingsActivity.isEditableItem(e.d));
        }
    }

    @Test
    public void createsTheBackupFileAndButtonsAreComingSoon() {
        shadowOf(app()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        BackupSettingsActivity a = open(BackupSettingsActivity.class);
        File file = new File(Environment.getExternalStorageDirectory(), "Edge Screen S10/backup_restore/data/Mega_edge_backup.txt");
        assertTrue(file.isFile());
        assertEquals(file.getAbsolutePath(), a.backup_link.getText().toString());
        assertNull(shadowOf(a).getLastRequestedPermission());
        for (View button : new View[]{a.card_button_backup, a.card_button_restore}) {
            button.performClick();
            idle();
            assertTrue(shows(a, R.string.still_up_comming));
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertFalse(shows(a, R.string.still_up_comming));
        }
    }

    @Test
    public void asksForStorageAndClosesWhenRefused() {
        BackupSettingsActivity a = open(BackupSettingsActivity.class);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(2189, request.requestCode);
        assertFalse(a.isFinishing());
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{-1, -1});
        assertTrue(a.isFinishing());
    }

    @Test
    public void theBannerShowsOnlyWhileProIsUnpaid() {
        for (boolean paid : new boolean[]{false, true}) {
            putBoolean(store(), crj.e, paid);
            for (Class<? extends con> screen : asList(WaitingSettingsActivity.class, BackgroundSettingsActivity.class, OtherSettingsActivity.class)) {
                View adView = open(screen).findViewById(R.id.adView);
                assertEquals(screen.getSimpleName(), paid ? View.GONE : View.VISIBLE, adView.getVisibility());
                assertEquals(!paid, shows(adView, "Ad"));
            }
        }
    }
}
