package com.google.android.gms.dynamic;

/**
 * Typed reads and writes on a PreferenceStore. A read returns its default while the key is
 * missing; the float read has no default and returns 0 then.
 */
public final class Preferences
{
    private Preferences()
    {
    }

    public static int getInt(PreferenceStore store, String key, int defaultValue)
    {
        return store.contains2(key) ? store.getInt2(key) : defaultValue;
    }

    public static void putInt(PreferenceStore store, String key, int value)
    {
        store.putInt2(key, value);
    }

    public static boolean getBoolean(PreferenceStore store, String key, boolean defaultValue)
    {
        return store.contains2(key) ? store.getBoolean2(key) : defaultValue;
    }

    public static void putBoolean(PreferenceStore store, String key, boolean value)
    {
        store.putBoolean2(key, value);
    }

    public static String getString(PreferenceStore store, String key, String defaultValue)
    {
        return store.getString2(key, defaultValue);
    }

    public static void putString(PreferenceStore store, String key, String value)
    {
        store.putString2(key, value);
    }

    public static float getFloat(PreferenceStore store, String key)
    {
        return store.contains2(key) ? store.getFloat2(key) : 0.0f;
    }

    public static void putFloat(PreferenceStore store, String key, float value)
    {
        store.putFloat2(key, value);
    }
}
