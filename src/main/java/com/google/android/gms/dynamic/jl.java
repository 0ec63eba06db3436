package com.google.android.gms.dynamic;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public final class jl
{
    public static TimeInterpolator a(float value)
    {
        return new LinearInterpolator();
    }
}
