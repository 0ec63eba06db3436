package com.google.android.gms.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The intent's contents are ignored, so every broadcast this receiver gets calls onTriggered. A
 * null listener makes it do nothing.
 */
public final class CallbackReceiver extends BroadcastReceiver
{
    private final Listener listener;

    public CallbackReceiver(Listener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onReceive(Context c, Intent i)
    {
        if (this.listener != null)
        {
            this.listener.onTriggered();
        }
    }

    public interface Listener
    {
        void onTriggered();
    }
}
