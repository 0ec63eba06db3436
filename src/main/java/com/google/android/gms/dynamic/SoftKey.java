package com.google.android.gms.dynamic;

/**
 * A soft key: the AccessibilityActionService action it runs (its EXTRA_ACTION code) and its label.
 */
public final class SoftKey
{
    public int action;
    public String label;

    public SoftKey(int action, String label)
    {
        this.action = action;
        this.label = label;
    }
}
