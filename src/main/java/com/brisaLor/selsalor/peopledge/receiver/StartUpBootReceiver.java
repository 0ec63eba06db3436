package com.brisaLor.selsalor.peopledge.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.dynamic.crj;
import com.google.android.gms.dynamic.Preferences;
import com.google.android.gms.dynamic.crp;
import android.support.v4.content.ContextCompat;
import com.brisaLor.selsalor.peopledge.service.EdgeService;

public class StartUpBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("BootReceiver", intent.getAction() + "");

        if(intent == null || context == null) return;
        // Continues only when the boolean under crj.AUTO_START_ON_BOOT, false by default, is true.
        if (!Preferences.getBoolean(crp.preferences(context),crj.AUTO_START_ON_BOOT,false)) return;

        Intent serviceIntent = new Intent(context, EdgeService.class);
        // Android O and later restrict starting services from the background, so startService is
        // used only below O and ContextCompat.startForegroundService otherwise.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.startService(serviceIntent);
        } else {
            ContextCompat.startForegroundService(context, serviceIntent);
        }

    }

}
