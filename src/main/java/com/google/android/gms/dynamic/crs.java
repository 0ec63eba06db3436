package com.google.android.gms.dynamic;

import android.view.animation.LinearInterpolator;

public final class crs extends LinearInterpolator
{
}
