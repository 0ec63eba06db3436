package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ad listener (ads are not rebuilt). */
public class AdListener
{
    public void onAdLoaded()
    {
    }

    public void onAdFailedToLoad(int errorCode)
    {
    }
}
