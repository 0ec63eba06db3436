/*
 * Shows the backup and restore screen. It makes sure a backup text file exists on external storage
 * and displays its absolute path. On Android M and later, each onResume asks for read and write
 * storage access while either is missing, and the screen closes if the answer still leaves one
 * missing. Both the backup card and the restore card only pass a "still upcoming" string resource
 * and the clicked view to crp.a.
 */
package com.brisaLor.selsalor.peopledge.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.dynamic.ckm;
import com.google.android.gms.dynamic.con;
import com.google.android.gms.dynamic.PreferenceStore;
import com.google.android.gms.dynamic.crp;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;
import com.brisaLor.selsalor.peopledge.R;

import java.io.File;

public class BackupSettingsActivity  extends con implements View.OnClickListener{
    @BindView(R.id.progress_loading_backup)
    GoogleProgressBar progress_loading_backup , progress_loading_restore;
    @BindView(R.id.card_button_backup)
    CardView card_button_backup , card_button_restore;
    /**
     * Filled in onCreate. backupDirPath starts with a slash, so plain concatenation forms the full
     * folder path.
     */
    String storageRoot = "";
    String backupDirPath = "/Edge Screen S10/backup_restore/data/";
    String backupFileName = "Mega_edge_backup.txt";
    @BindView(R.id.backup_link)
    TextView backup_link ;

    private PreferenceStore settings ;
    private  Context context;
    //permission
    private String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * The same code is matched in onRequestPermissionsResult to recognise this request.
     */
    private final int permissionRequestCode = 2189;
    /**
     * Returns true if either the write permission or the read permission has not been granted.
     */
    private boolean needsStoragePermission() {
        return ContextCompat.checkSelfPermission((Context) this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission((Context) this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This only forwards to the default behavior, which finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Both cards share this handler and do the same thing.
        switch (v.getId()){
            case R.id.card_button_backup :
                crp.a( context.getString(R.string.still_up_comming),v);
                break;
            case R.id.card_button_restore:
                crp.a( context.getString(R.string.still_up_comming),v);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState  ) {
        // The outer try also wraps super.onCreate and setContentView, so any failure goes to ckm.a
        // and the screen stays in whatever state it reached.
        try {
            super.onCreate(savedInstanceState);
            context=this;
            settings=crp.preferences(context);
            setContentView(R.layout.activity_backup_settings);
            try {
                Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
                toolbar.setTitle(getString(R.string.main_backup_restore));
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            } catch (Exception e){
                ckm.a(e);
            }
            // bind views
            ButterKnife.bind(this);
            // This is the external storage root, to which the backup path is appended.
            storageRoot = Environment.getExternalStorageDirectory().toString();
            card_button_restore.setOnClickListener(this);
            card_button_backup.setOnClickListener(this);
            try {
                File folder=new File(storageRoot + backupDirPath);
                // The result of mkdirs is not checked. If the folder cannot be made, createNewFile
                // below throws, and the inner catch passes the exception to ckm.a.
                if (!folder.isDirectory() ){
                    folder.mkdirs();
                }
                File tvFile = new File (folder , backupFileName);
                // An existing file is left as it is, and only a missing one is created empty.
                if(!tvFile.exists()){
                    Log.d("BACK_UP_BM" , "chua co file");
                    tvFile.createNewFile();
                } else{
                    Log.d("BACK_UP_BM" , "co file roi");
                }
                // The path is shown whether the file was just created or already existed.
                backup_link.setText(tvFile.getAbsolutePath());
                Log.d("BACK_UP_BM" ,tvFile.getAbsolutePath());
            }catch (Exception e){
                ckm.a(e);
            }
        } catch (Exception e ){
            ckm.a(e);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case permissionRequestCode: {
                // The permissions are checked again after the dialog. If the user denied either
                // one, the activity finishes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && needsStoragePermission()) {
                    finish();
                }
                break;
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, before API 23 it is skipped because access is granted at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && needsStoragePermission())
            ActivityCompat.requestPermissions(this, storagePermissions, permissionRequestCode);
    }
    @Override
    protected void onDestroy() {
        // This only forwards to the superclass; nothing needs releasing here.
        super.onDestroy();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen and returns to the one below it.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }



}
