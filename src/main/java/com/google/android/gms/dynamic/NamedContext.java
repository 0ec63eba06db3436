package com.google.android.gms.dynamic;

import android.content.Context;

/**
 * A plain holder that pairs a Context with a name. Both fields are public and can be changed.
 */
public final class NamedContext
{
    public Context context;
    public String name;

    private NamedContext() {
    }

    public NamedContext(Context context, String str) {
        this.context = context;
        this.name = str;
    }
}
