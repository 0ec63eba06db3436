package com.google.android.gms.dynamic;

/**
 * An app slot of the tools edge: its index (a) and package (b), where "" marks an empty slot.
 */
public final class czw
{
    public int a;
    public String b;

    public czw(String packageName)
    {
        this.b = packageName;
    }
}
