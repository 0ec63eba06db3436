package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class cwy extends FrameLayout
{
    public TextView h;
    public View j;

    public cwy(Context context)
    {
        super(context);
    }
}
