/*
 * STAND-IN for a Firebase Crashlytics internal type (the SDK is not served by Maven Central).
 * Only the member that the project's handlers name.
 */
package com.google.firebase.crashlytics.internal;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;

/**
 * The native (NDK) crash component, handed over through a Deferred once it is available.
 */
public interface CrashlyticsNativeComponent {
    void prepareNativeSession(String sessionId, String generator, long startedAtSeconds, StaticSessionData sessionData);
}
