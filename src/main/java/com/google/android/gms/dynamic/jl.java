package com.google.android.gms.dynamic;

import android.animation.TimeInterpolator;
import android.os.Build;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.PathInterpolator;

/**
 * The easing of the blur animation.
 */
public final class jl
{
    private jl()
    {
    }

    /**
     * A cubic Bezier curve from (0, 0) to (1, 1) with control points (x1, 0) and (0.2, 1): a small
     * x1 starts fast, a larger one starts slowly; both end slowly. Below API 21 it decelerates.
     */
    public static TimeInterpolator a(float x1)
    {
        if (Build.VERSION.SDK_INT >= 21)
        {
            return new PathInterpolator(x1, 0.0F, 0.2F, 1.0F);
        }
        return new DecelerateInterpolator();
    }
}
