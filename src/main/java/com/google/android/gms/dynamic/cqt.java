package com.google.android.gms.dynamic;

import android.content.Context;

public final class cqt
{
    public static void a(Context context)
    {
    }

    public static void b(Context context)
    {
    }
}
