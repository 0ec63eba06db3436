package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class cwg extends FrameLayout
{
    public TextView j;
    public View k;

    public cwg(Context context)
    {
        super(context);
    }
}
