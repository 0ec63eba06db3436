package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class cvi extends FrameLayout
{

    public cvi(Context context)
    {
        super(context);
    }
}
