package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own store. Like Ad_SharedPref, it opens one fixed file, so consent, the intro flag and
 * the rating counters survive launches.
 */
public class ELITE_AppSharedPref {

    public static final String PREF_NAME = "elite_app_pref";

    /**
     * Null until init runs; every other method here needs init to have run first.
     */
    public static SharedPreferences preferences;

    /**
     * The system hands out one instance per file name and process, so calling this again (the
     * splash does, twice) keeps the same store.
     */
    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean dValue) {
        return preferences.getBoolean(key, dValue);
    }

    public static void putInteger(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public static int getInteger(String key, int dValue) {
        return preferences.getInt(key, dValue);
    }
}
