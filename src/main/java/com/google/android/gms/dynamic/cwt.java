package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class cwt extends FrameLayout
{
    public TextView k;
    public TextView m;
    public TextView l;
    public View o;

    public cwt(Context context)
    {
        super(context);
    }
}
