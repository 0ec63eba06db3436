package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class cru implements View.OnTouchListener
{
    public cru(Context context)
    {
    }

    public void a()
    {
    }

    public void b()
    {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return false;
    }
}
