package com.google.android.gms.dynamic;

/**
 * A soft key: the AccessibilityActionService action it runs (a, the EXTRA_ACTION code) and its
 * label (b).
 */
public final class czq
{
    public int a;
    public String b;

    public czq(int action, String label)
    {
        this.a = action;
        this.b = label;
    }
}
