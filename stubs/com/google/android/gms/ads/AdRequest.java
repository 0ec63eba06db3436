package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad request (ads are not rebuilt). */
public final class AdRequest
{
    public static final class Builder
    {
        public final AdRequest build()
        {
            return new AdRequest();
        }
    }
}
