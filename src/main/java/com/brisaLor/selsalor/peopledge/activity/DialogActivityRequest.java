package com.brisaLor.selsalor.peopledge.activity;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.dynamic.ckm;
import com.google.android.gms.dynamic.cop;
import com.google.android.gms.dynamic.crj;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import com.brisaLor.selsalor.peopledge.R;
import com.brisaLor.selsalor.peopledge.receiver.LockScreenAdmin;

/**
 * Explains a needed permission and sends the user to grant it. Action 1 opens accessibility
 * settings, and action 2 asks to activate LockScreenAdmin as a device admin.
 */
public class DialogActivityRequest extends AppCompatActivity {
    static int requestCode = 959;
    String title;
    String message;
    int action;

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

        // Without extras, title and message stay null and action stays 0. The grant button then
        // does nothing, and only dismissal ends the activity.
        if (getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString(crj.EXTRA_DIALOG_TITLE);
            message = getIntent().getExtras().getString(crj.EXTRA_DIALOG_MESSAGE);
            action = getIntent().getExtras().getInt(crj.EXTRA_DIALOG_MODE);
        }
        final String finalTitle = title;
        final String finalMessage = message;
        final int finalAction = action;
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(finalTitle);
            alertDialog.setMessage(finalMessage);
            alertDialog.setPositiveButton(getString(R.string.grant_permission), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Actions other than 1 and 2 match no case and leave the activity open until
                    // the dialog is dismissed.
                    switch (finalAction) {
                        case 1:
                            // bring user to accessibility to manually enable service
                            startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
                            finish();
                            break;
                        case 2:
                            // A failure to start the admin prompt is swallowed. finish() follows
                            // either way, so this activity does not wait for that prompt's result.
                            try {
                                ComponentName deviceAdmin = new ComponentName(DialogActivityRequest.this, LockScreenAdmin.class);
                                Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, deviceAdmin);
                                intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.enable_admin_instructions));

                                startActivityForResult(intent, requestCode);
                            } catch (Exception ignore) {
                            }
                            finish();
                            break;
                    }
                }
            });
            // The activity finishes whenever the dialog is dismissed, so it never lingers without
            // one.
            alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
            alertDialog.show();
        } catch (Exception e) {
            ckm.a(e);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
