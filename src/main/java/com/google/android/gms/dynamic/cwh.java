package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class cwh extends FrameLayout
{
    public TextView j;
    public View k;

    public cwh(Context context)
    {
        super(context);
    }
}
