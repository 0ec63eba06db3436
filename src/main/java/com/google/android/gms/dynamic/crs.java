package com.google.android.gms.dynamic;

import android.view.animation.Interpolator;

/**
 * The press interpolator of ImageViewClickAnimation: the zoom starts fast under the finger and
 * slows into its end size (a quadratic ease-out, 0 at the start and 1 at the end).
 */
public final class crs implements Interpolator
{
    @Override
    public float getInterpolation(float input)
    {
        return 1.0f - (1.0f - input) * (1.0f - input);
    }
}
