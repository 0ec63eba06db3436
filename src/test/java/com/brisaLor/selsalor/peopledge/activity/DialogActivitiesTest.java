package com.brisaLor.selsalor.peopledge.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.receiver.LockScreenAdmin;
import com.google.android.gms.dynamic.crj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogActivitiesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> ActivityController<T> start(Class<T> c, int mode, String folder) {
        Intent i = new Intent(app, c).putExtra(crj.EXTRA_DIALOG_TITLE, "t").putExtra(crj.EXTRA_DIALOG_MESSAGE, folder).putExtra(crj.EXTRA_DIALOG_MODE, mode);
        return Robolectric.buildActivity(c, i).setup();
    }

    private String sent() {
        StringBuilder s = new StringBuilder();
        for (Intent i : shadowOf(app).getBroadcastIntents()) s.append(i.getAction()).append(' ');
        return s.toString();
    }

    private void ok(String name) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        if (name != null) ((EditText) d.findViewById(R.id.edt_input)).setText(name);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(app.getMainLooper()).idle();
    }

    @Test
    public void customCreatesFolderAndFileThenFinishes() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File dir = new File(app.getFilesDir(), "d");
        dir.mkdir();
        ActivityController<DialogActivityCustom> c = start(DialogActivityCustom.class, 1, dir.getPath());
        ok(" notes ");
        assertTrue(new File(dir, "notes").isDirectory());
        assertEquals(crj.bf + " ", sent());
        assertTrue(c.get().isFinishing());
        c.destroy();
        start(DialogActivityCustom.class, 2, dir.getPath());
        ok("a.txt");
        assertTrue(new File(dir, "a.txt").isFile());
        start(DialogActivityCustom.class, 2, dir.getPath());
        ok("  ");
        assertEquals(2, dir.list().length);
        assertEquals(crj.bf + " " + crj.aU + " " + crj.bf + " ", sent());
    }

    @Test
    public void customMode3AsksForStorage() {
        Activity a = start(DialogActivityCustom.class, 3, null).get();
        PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, r.requestedPermissions[1]);
        shadowOf(app).grantPermissions(r.requestedPermissions);
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[2]);
        assertEquals(crj.bf + " " + crj.bg + " ", sent());
        assertTrue(a.isFinishing());
    }

    @Test
    public void requestOpensAccessibilityOrAdmin() {
        Activity a = start(DialogActivityRequest.class, 1, "m").get();
        ok(null);
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        a = start(DialogActivityRequest.class, 2, "m").get();
        ok(null);
        Intent admin = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, admin.getAction());
        assertEquals(new ComponentName(app, LockScreenAdmin.class), admin.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        assertTrue(a.isFinishing());
    }

    private PermissionsRequest ask(int mode) {
        return shadowOf(start(DialogActivityRequestPermission.class, mode, null).get()).getLastRequestedPermission();
    }

    @Test
    public void permissionModesAskWhatIsMissing() {
        ActivityController<DialogActivityRequestPermission> c = start(DialogActivityRequestPermission.class, 3, null);
        PermissionsRequest r = shadowOf(c.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, r.requestedPermissions[1]);
        shadowOf(app).grantPermissions(r.requestedPermissions);
        c.get().onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[2]);
        c.destroy();
        assertEquals(crj.aY + " " + crj.at + " " + crj.aU + " ", sent());
        assertNull(ask(3));
        // SMS and contacts are held now: calls are still asked for, until held
        assertEquals(Manifest.permission.CALL_PHONE, ask(5).requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        assertNull(ask(5));

        r = ask(7);
        assertEquals(Manifest.permission.RECORD_AUDIO, r.requestedPermissions[2]);
        shadowOf(app).grantPermissions(r.requestedPermissions);
        Activity a = start(DialogActivityRequestPermission.class, 7, null).get();
        a.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[4]);
        assertTrue(sent().endsWith(crj.be + " "));
        assertNull(ask(7));
    }
}
