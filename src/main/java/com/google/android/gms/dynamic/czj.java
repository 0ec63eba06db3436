package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class czj extends FrameLayout
{
    public TextView h;
    public View i;

    public czj(Context context)
    {
        super(context);
    }
}
