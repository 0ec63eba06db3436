package com.google.android.gms.dynamic;

/** Stand-in for Google Mobile Ads' ad request (ads are not rebuilt). */
public final class ys
{
    public static final class a
    {
        public final ys a()
        {
            return new ys();
        }
    }
}
