package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class daw extends FrameLayout
{
    public TextView h;
    public View i;

    public daw(Context context)
    {
        super(context);
    }
}
