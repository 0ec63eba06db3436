package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

public final class crt extends View
{
    public crt(Context context, WindowManager windowManager)
    {
        super(context);
    }
}
