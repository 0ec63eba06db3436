package com.google.android.gms.dynamic;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * The trigger strip's touch listener: a() when a finger touches the strip, b() when it is lifted.
 * Subclasses override them and call super.
 */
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

    /**
     * Consumes the whole gesture, so the release reaches this listener too.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                a();
                break;
            case MotionEvent.ACTION_UP:
                b();
                break;
            default:
                break;
        }
        return true;
    }
}
