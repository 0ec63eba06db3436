package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class cwr extends FrameLayout
{
    public TextView n;
    public TextView l;
    public TextView m;
    public View q;

    public cwr(Context context)
    {
        super(context);
    }
}
