package com.google.android.gms.dynamic;

/**
 * This is a key-value store. Only getString2 takes a default; the other getters leave the default
 * for a missing key to the implementation.
 */
public interface PreferenceStore
{
    void putFloat2(String key, float value);

    void putInt2(String key, int value);

    void putLong2(String key, long value);

    void putBoolean2(String key, boolean value);

    boolean getBoolean2(String key);

    int getInt2(String key);

    void putString2(String key, String value);

    String getString2(String key, String defaultValue);

    float getFloat2(String key);

    long getLong2(String key);

    void remove2(String key);

    boolean contains2(String key);
}
