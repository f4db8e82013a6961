/*
 * STAND-IN for a Firebase Crashlytics internal class (the SDK is not served by Maven Central).
 * Only the members that the project's handlers name.
 */
package com.google.firebase.crashlytics.internal;

import android.util.Log;

/**
 * Debug logging under the SDK's tag.
 */
public class Logger {
    public static final String TAG = "FirebaseCrashlytics";
    private static final Logger DEFAULT_LOGGER = new Logger();

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void d(String text) {
        Log.d(TAG, text);
    }
}
