/*
 * Wraps one app-wide SharedPreferences store in static typed getters and setters. init must run
 * before any other method except clearPreference, because they use preferences without a null
 * check. Writes go through apply, so they reach memory at once and disk in the background, and
 * getters return the given default when a key is missing.
 */
package com.jalmebex.myapp;

import android.content.Context;
import android.content.SharedPreferences;

public class Ad_SharedPref {

    public static SharedPreferences preferences;

    public static void init(Context context) {
        // Only the first call opens a store. Later calls keep the existing one. Its file is named
        // after the package, so what was stored survives a restart of the process.
        if(preferences == null) {
            preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * value must not be null, since putInt takes an int and unboxing null throws
     * NullPointerException.
     */
    public static void putInteger(String key, Integer value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putFloat(String key, float value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static boolean getBoolean(String key, boolean dValue) {
        return preferences.getBoolean(key, dValue);
    }

    /**
     * Returns the int from getInt boxed as an Integer, so the result is never null, and an unset
     * key yields dValue.
     */
    public static Integer getInteger(String key, int dValue) {
        return preferences.getInt(key, dValue);
    }

    public static long getLong(String key, long dValue) {
        return preferences.getLong(key, dValue);
    }

    public static float getFloat(String key, float dValue) {
        return preferences.getFloat(key, dValue);
    }

    public static String getString(String key, String dValue) {
        return preferences.getString(key, dValue);
    }

    /**
     * Deletes a single key, after which getters return their defaults for it.
     */
    public static void removePreference(String key) {
        preferences.edit().remove(key).apply();
    }

    /**
     * Removes every key in the store, and does nothing if init has not run.
     */
    public static void clearPreference(Context context) {
        if (preferences != null) {
            preferences.edit().clear().apply();
        }
    }
}
