package com.google.android.gms.dynamic;

/** Stand-in for Google Mobile Ads' ad listener (ads are not rebuilt). */
public class yq
{
    public void a()
    {
    }

    public void a(int errorCode)
    {
    }
}
