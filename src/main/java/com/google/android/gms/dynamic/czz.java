package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class czz extends FrameLayout
{
    public TextView i;
    public View j;

    public czz(Context context)
    {
        super(context);
    }
}
