/*
 * STAND-IN for a Firebase Crashlytics internal class (the SDK is not served by Maven Central).
 * It does the SDK's part: it hands the project's handlers (app.crashlytics) to the Deferred.
 */
package com.google.firebase.crashlytics.internal;

import app.crashlytics.NativeComponentHandler;
import app.crashlytics.PrepareNativeSessionHandler;

import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the native component once its Deferred resolves.
 */
public final class CrashlyticsNativeComponentDeferredProxy {
    private final Deferred<CrashlyticsNativeComponent> deferredNativeComponent;
    /**
     * Set by NativeComponentHandler when the component becomes available; null until then.
     */
    public final AtomicReference<CrashlyticsNativeComponent> availableNativeComponent = new AtomicReference<>(null);

    @SuppressWarnings("unchecked")
    public CrashlyticsNativeComponentDeferredProxy(Deferred<CrashlyticsNativeComponent> deferred) {
        this.deferredNativeComponent = deferred;
        deferred.whenAvailable(new NativeComponentHandler(this));
    }

    /**
     * The session reaches the component when (or at once if) the Deferred has resolved.
     */
    @SuppressWarnings("unchecked")
    public void prepareNativeSession(String sessionId, String generator, long startedAtSeconds, StaticSessionData sessionData) {
        deferredNativeComponent.whenAvailable(new PrepareNativeSessionHandler(sessionId, generator, startedAtSeconds, sessionData));
    }
}
