package com.brisaLor.selsalor.peopledge.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.dynamic.cop;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.crp;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import com.brisaLor.selsalor.peopledge.R;

/**
 * Shows no dialog. The int extra crj.EXTRA_DIALOG_MODE picks which runtime permissions onResume
 * requests: 3 for SMS and contacts, 5 for calling, 7 for storage and audio.
 */
public class DialogActivityRequestPermission extends AppCompatActivity {
    private final int smsRequestCode = 2025;
    private final int callRequestCode = 2026;
    private final int storageRequestCode = 2027;
    private static int smsMode = 3;
    private static int callMode = 5;
    private static int storageMode = 7;
    /**
     * isSmsDenied reads index 0 as SMS and index 1 as contacts.
     */
    private String[] smsPermissions = {Manifest.permission.READ_SMS, Manifest.permission.READ_CONTACTS};
    private String[] callPermissions = {Manifest.permission.CALL_PHONE};
    /**
     * isStorageDenied reads this array by index 0 to 3, so the order and count must stay as they
     * are.
     */
    private String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS};
    private int mode;

    private boolean isStorageDenied() {
        boolean denyRoot_r = ContextCompat.checkSelfPermission((Context) this, storagePermissions[0]) != PackageManager.PERMISSION_GRANTED;
        boolean denyRoot_w = ContextCompat.checkSelfPermission((Context) this, storagePermissions[1]) != PackageManager.PERMISSION_GRANTED;
        boolean denyRoot_v = ContextCompat.checkSelfPermission((Context) this, storagePermissions[2]) != PackageManager.PERMISSION_GRANTED;
        boolean denyRoot_a = ContextCompat.checkSelfPermission((Context) this, storagePermissions[3]) != PackageManager.PERMISSION_GRANTED;
        return denyRoot_r || denyRoot_w || denyRoot_v || denyRoot_a;
    }

    private boolean isSmsDenied() {
        boolean denySms = ContextCompat.checkSelfPermission((Context) this, smsPermissions[0]) != PackageManager.PERMISSION_GRANTED;
        boolean denyContact = ContextCompat.checkSelfPermission((Context) this, smsPermissions[1]) != PackageManager.PERMISSION_GRANTED;
        return denySms || denyContact;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(cop.a(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.windowAnimations = R.style.custom_animation_ac;

        // Without extras, mode stays 0, which matches no branch in onResume, so nothing is
        // requested.
        if (getIntent().getExtras() != null) {
            mode = getIntent().getExtras().getInt(crj.EXTRA_DIALOG_MODE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, whether or not anything was granted.
        crp.d(crj.aU, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the SMS and storage codes send notifications. Every result, including the call
        // code, ends in finish().
        switch (requestCode) {
            case smsRequestCode:
                // These checks read the current state, not grantResults, so every permission in
                // the group must be held before any notification is sent.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!isSmsDenied()) {
                        crp.d(crj.aY, this);
                        crp.d(crj.at, this);
                    }
                }
                break;
            case storageRequestCode:// storage
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!isStorageDenied()) {
                        crp.d(crj.be, this);
                    }
                }
                break;
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each branch asks only while something is still missing. Below API 23 no branch runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mode == smsMode) {
            if (isSmsDenied()) {
                ActivityCompat.requestPermissions(this, smsPermissions, smsRequestCode);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mode == callMode) {
            if (ContextCompat.checkSelfPermission(this, callPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, callPermissions, callRequestCode);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mode == storageMode) {
            if (isStorageDenied()) {
                ActivityCompat.requestPermissions(this, storagePermissions, storageRequestCode);
            }
        }

    }
}
