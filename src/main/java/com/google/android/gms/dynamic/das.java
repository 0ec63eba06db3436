package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class das extends FrameLayout
{
    public TextView h;
    public TextView i;
    public View j;

    public das(Context context)
    {
        super(context);
    }
}
