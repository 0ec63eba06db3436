package com.brisaLor.selsalor.peopledge.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.dynamic.ckm;
import com.google.android.gms.dynamic.cop;
import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.crp;
import com.google.android.gms.dynamic.cwb;
import com.google.android.gms.dynamic.cwc;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import com.brisaLor.selsalor.peopledge.R;

import java.io.File;

/**
 * Dialog activity whose role is the int extra crj.EXTRA_DIALOG_MODE. Modes 1 and 2 ask for a
 * name and create it under the folder-path extra. Mode 3 shows no dialog and only asks for storage
 * permission in onResume.
 */
public class DialogActivityCustom extends AppCompatActivity {
    private final int storageRequestCode = 2021;
    String folderPath;
    private String title;
    private int mode;
    private String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private boolean isStorageDenied() {
        boolean denyRoot_w = ContextCompat.checkSelfPermission((Context) this, permissions[1]) != PackageManager.PERMISSION_GRANTED;
        boolean denyRoot_r = ContextCompat.checkSelfPermission((Context) this, permissions[0]) != PackageManager.PERMISSION_GRANTED;
        return denyRoot_w || denyRoot_r;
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
        // Without extras, title and folderPath stay null and mode stays 0. The dialog still shows,
        // with "null" in its text, and OK creates nothing.
        if (getIntent().getExtras() != null) {
            title = getIntent().getExtras().getString(crj.EXTRA_DIALOG_TITLE);
            folderPath = getIntent().getExtras().getString(crj.EXTRA_DIALOG_MESSAGE);
            mode = getIntent().getExtras().getInt(crj.EXTRA_DIALOG_MODE);
        }
        // Mode 3 returns before building any dialog. The activity then waits for
        // onRequestPermissionsResult, which always calls finish().
        if (mode == 3) {
            return;
        }
        final String finalTitle = title;
        final int finalMode = mode;
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            View inflatedLayout = LayoutInflater.from(this).inflate(R.layout.include_edittext_view, null, false);
            final AppCompatEditText text = (AppCompatEditText) inflatedLayout.findViewById(R.id.edt_input);
            text.setInputType(InputType.TYPE_CLASS_TEXT);
            alertDialog.setView(inflatedLayout);
            alertDialog.setMessage(finalTitle + "\n" + folderPath);
            alertDialog.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @SuppressLint("StaticFieldLeak")
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (text.getText() != null) {
                        String childPath = text.getText().toString().trim();
                        // Input that is empty or only whitespace is ignored after trimming.
                        if (!TextUtils.isEmpty(childPath)) {
                            // For example, folder "/sdcard/Docs" and input " notes " give
                            // "/sdcard/Docs/notes".
                            String path = folderPath + "/" + childPath;
                            final File file = new File(path);
                            // Mode 1 passes the whole File and mode 2 passes parent and child
                            // separately. Both send crj.bf only when creation reports true. Any
                            // other mode does nothing.
                            switch (finalMode) {
                                case 1:
                                    new cwb(file) {
                                        @Override
                                        protected void a(Boolean isFolderCreated) {
                                            super.a(isFolderCreated);
                                            if (isFolderCreated) {
                                                // The qualified this is needed because a plain this
                                                // here would be the anonymous task, not the
                                                // activity.
                                                crp.d(crj.bf, DialogActivityCustom.this);
                                            }
                                        }
                                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    break;
                                case 2:
                                    new cwc(folderPath, childPath) {
                                        @Override
                                        protected void a(Boolean isFileCreated) {
                                            super.a(isFileCreated);
                                            if (isFileCreated) {
                                                crp.d(crj.bf, DialogActivityCustom.this);
                                            }
                                        }
                                    }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    break;
                            }
                        }
                    }
                }
            });
            // Ending the activity whenever the dialog goes away keeps the host from outliving it.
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
    protected void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, whatever the mode or outcome.
        crp.d(crj.aU, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case storageRequestCode:// storage
                // This reads the current permission state, not grantResults, so both storage
                // permissions must be held before crj.bf and crj.bg are sent. Any other request
                // code only reaches finish().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!isStorageDenied()) {
                        crp.d(crj.bf, this);
                        crp.d(crj.bg, this);
                    }
                }
                break;
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is made only when a permission is still missing. Below API 23 nothing is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mode == 3) {
            if (isStorageDenied()) {
                ActivityCompat.requestPermissions(this, permissions, storageRequestCode);
            }
        }
    }
}
