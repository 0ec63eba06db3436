package com.brisaLor.selsalor.peopledge.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.dynamic.crj;

/**
 * Restarts EdgeService: on action crj.az it stops the service, starts it again 100 ms later, then
 * stops itself. Other intents do nothing.
 */
public class RestartService extends Service {

    Intent serviceIntent;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null && intent.getAction().equals( crj.az)){
            serviceIntent =  new Intent(this, EdgeService.class);
            try {
                stopService(serviceIntent);
            } catch (Exception e) {
                Log.w("RestartService",e);
            }

            // The start runs 100 ms later on this thread's looper, after stopService has returned.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.d("RestartService","startService");
                    startService(serviceIntent);
                    stopSelf();
                }
            },100);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
