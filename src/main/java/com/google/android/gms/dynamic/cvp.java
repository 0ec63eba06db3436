package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class cvp extends FrameLayout
{
    public TextView h;
    public TextView i;
    public TextView j;
    public TextView l;
    public View k;

    public cvp(Context context)
    {
        super(context);
    }
}
