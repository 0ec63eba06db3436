/*
 * Asks the user for screen-capture permission and broadcasts the granted result Intent within this
 * app. onCreate sets mode to 1 for the "request_screen_record" action and to 0 otherwise, then
 * starts the system capture request. On approval, mode 0 broadcasts crj.aK and waits for a crj.aL
 * broadcast to finish. Mode 1 broadcasts "request_screen_record_ok" and finishes at once. A denial
 * finishes without any broadcast.
 */
package com.brisaLor.selsalor.peopledge.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.dynamic.crj;

public class RequestMediaProjectionActivity extends Activity {
    int mode;
    private int requestCode;
    private BroadcastReceiver finishReceiver;

    public RequestMediaProjectionActivity() {
        super();
        // 101 is the request code passed to startActivityForResult and checked again in
        // onActivityResult.
        this.requestCode = 101;
        this.mode = 0;
        this.finishReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null && action.equals(crj.aL)) {
                        RequestMediaProjectionActivity.this.finish();
                    }
                }
            }
        };
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled request or a foreign request code skips both
        // broadcasts and reaches finish.
        if ((requestCode == this.requestCode) && (resultCode == -1)) {
            if (this.mode == 0) {
                Intent result = new Intent();
                result.setAction(crj.aK);
                // setPackage limits delivery to receivers in this app.
                result.setPackage(this.getPackageName());
                result.putExtra(crj.EXTRA_PROJECTION_DATA, data);
                this.sendBroadcast(result);
                // Stays open until the finish broadcast arrives.
                return;
            }
            else if (this.mode == 1) {
                Intent result = new Intent();
                result.setAction("request_screen_record_ok");
                result.setPackage(this.getPackageName());
                result.putExtra(crj.EXTRA_SCREEN_RECORD_DATA, data);
                this.sendBroadcast(result);
                this.mode = 0;
            }
        }

        this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction(crj.aL);
        // Registered before the capture request is started, so a finish broadcast arriving while
        // the system dialog is open still closes this activity.
        this.registerReceiver(this.finishReceiver, filter);
        Intent launchIntent = this.getIntent();
        this.mode = 0;
        if (launchIntent != null) {
            if (launchIntent.getAction() != null) {
                if ("request_screen_record".equals(launchIntent.getAction())) {
                    this.mode = 1;
                }
            }
        }

        // "media_projection" is the MediaProjectionManager service name; if the lookup returns
        // null, the activity finishes without a request or broadcast.
        MediaProjectionManager projectionManager = (MediaProjectionManager) this.getSystemService("media_projection");
        if (projectionManager != null) {
            this.startActivityForResult(projectionManager.createScreenCaptureIntent(), this.requestCode);
        }
        else {
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            this.unregisterReceiver(this.finishReceiver);
        }
        catch (IllegalArgumentException e) {
            // Receiver was not registered.
        }
    }
}
