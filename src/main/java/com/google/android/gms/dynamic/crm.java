package com.google.android.gms.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class crm
{
    public Context a;
    public IntentFilter b;
    public b c;
    public a d;

    public crm(Context context)
    {
        this.a = context;
        this.b = new IntentFilter();
    }

    public final class a extends BroadcastReceiver
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
        }
    }

    public interface b
    {
        void a();

        void b();
    }
}
