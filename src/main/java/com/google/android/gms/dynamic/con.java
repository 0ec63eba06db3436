package com.google.android.gms.dynamic;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the settings screens: each one runs in the language the user picked (cop).
 */
public abstract class con extends AppCompatActivity
{
    @Override
    protected void attachBaseContext(Context base)
    {
        super.attachBaseContext(cop.a(base));
    }
}
