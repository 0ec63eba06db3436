package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class cxe extends FrameLayout
{
    public View h;

    public cxe(Context context)
    {
        super(context);
    }
}
