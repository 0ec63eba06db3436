package com.brisaLor.selsalor.peopledge.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PhoneStateReceiver extends BroadcastReceiver {

    /**
     * Does nothing with any broadcast it receives.
     */
    @Override
    public void onReceive( Context context, Intent intent) {
    }

}
