package com.google.android.gms.dynamic;

import android.util.Log;

/**
 * Logs errors that the app catches and carries on from.
 */
public final class ckm
{
    private ckm()
    {
    }

    public static void a(Throwable error)
    {
        Log.e("EdgeError", String.valueOf(error), error);
    }
}
