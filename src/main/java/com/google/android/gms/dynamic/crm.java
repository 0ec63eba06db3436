package com.google.android.gms.dynamic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the home and recent-apps keys through the close-system-dialogs broadcast. The owner sets
 * the listener c, creates the receiver d and registers d on a with the filter b.
 */
public final class crm
{
    public Context a;
    public IntentFilter b;
    public b c;
    public a d;

    public crm(Context context)
    {
        this.a = context;
        this.b = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    /**
     * Tells the keys apart by the broadcast's "reason" extra; other reasons are ignored.
     */
    public final class a extends BroadcastReceiver
    {
        @Override
        public final void onReceive(Context context, Intent intent)
        {
            String reason = intent.getStringExtra("reason");
            if (reason == null || crm.this.c == null)
            {
                return;
            }
            if (reason.equals("homekey"))
            {
                crm.this.c.a();
            }
            else if (reason.equals("recentapps"))
            {
                crm.this.c.b();
            }
        }
    }

    public interface b
    {
        /** The home key was pressed. */
        void a();

        /** The recent-apps key was pressed. */
        void b();
    }
}
