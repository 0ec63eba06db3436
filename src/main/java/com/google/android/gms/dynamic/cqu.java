package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.View;

public final class cqu extends View
{
    public cqu(Context context)
    {
        super(context);
    }

    public final void a()
    {
    }

    public final void b()
    {
    }
}
