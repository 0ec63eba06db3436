package com.google.android.gms.dynamic;

/**
 * A recent app: its label (a) and package (b); both are "" in an empty slot.
 */
public final class cuy
{
    public String a;
    public String b;
}
