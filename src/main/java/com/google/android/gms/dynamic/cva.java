package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class cva extends FrameLayout
{
    public TextView h;
    public View i;

    public cva(Context context)
    {
        super(context);
    }
}
