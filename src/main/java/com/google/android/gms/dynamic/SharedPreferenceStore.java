package com.google.android.gms.dynamic;

import android.content.Context;

/**
 * The named preferences file is looked up on every call; mode 0 is MODE_PRIVATE. Writes use
 * apply(), so later reads see them at once while the disk write happens asynchronously.
 */
public final class SharedPreferenceStore implements PreferenceStore
{
    private Context context;
    private String prefsName;

    public SharedPreferenceStore(Context context, String prefsName)
    {
        this.context = context;
        this.prefsName = prefsName;
    }

    @Override
    public final void putFloat2(String key, float value)
    {
        this.context.getSharedPreferences(this.prefsName, 0).edit().putFloat(key, value).apply();
    }

    @Override
    public final void putInt2(String key, int value)
    {
        this.context.getSharedPreferences(this.prefsName, 0).edit().putInt(key, value).apply();
    }

    @Override
    public final void putLong2(String key, long value)
    {
        this.context.getSharedPreferences(this.prefsName, 0).edit().putLong(key, value).apply();
    }

    @Override
    public final void putBoolean2(String key, boolean value)
    {
        this.context.getSharedPreferences(this.prefsName, 0).edit().putBoolean(key, value).apply();
    }

    @Override
    public final boolean getBoolean2(String key)
    {
        // Missing keys read as false here, -1 for int and long, and -1.0f for float. A stored -1
        // therefore looks the same as a missing key; use contains2 to tell them apart. Reading a
        // key stored as another type throws ClassCastException.
        return this.context.getSharedPreferences(this.prefsName, 0).getBoolean(key, false);
    }

    @Override
    public final int getInt2(String key)
    {
        return this.context.getSharedPreferences(this.prefsName, 0).getInt(key, -1);
    }

    @Override
    public final void putString2(String key, String value)
    {
        this.context.getSharedPreferences(this.prefsName, 0).edit().putString(key, value).apply();
    }

    @Override
    public final String getString2(String key, String defaultValue)
    {
        return this.context.getSharedPreferences(this.prefsName, 0).getString(key, defaultValue);
    }

    @Override
    public final float getFloat2(String key)
    {
        return this.context.getSharedPreferences(this.prefsName, 0).getFloat(key, -1.0f);
    }

    @Override
    public final long getLong2(String key)
    {
        return this.context.getSharedPreferences(this.prefsName, 0).getLong(key, -1);
    }

    @Override
    public final void remove2(String key)
    {
        this.context.getSharedPreferences(this.prefsName, 0).edit().remove(key).apply();
    }

    @Override
    public final boolean contains2(String key)
    {
        return this.context.getSharedPreferences(this.prefsName, 0).contains(key);
    }
}
