/*
 * Deferred handler that, once the injected provider yields the Crashlytics native component, logs
 * a debug line and stores that component in the proxy's availableNativeComponent holder for later
 * use by the proxy.
 */
package app.crashlytics;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class NativeComponentHandler implements Deferred.DeferredHandler {
    public final CrashlyticsNativeComponentDeferredProxy proxy;

    public NativeComponentHandler(CrashlyticsNativeComponentDeferredProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public final void handle(Provider provider) {
        Logger.getLogger().d("Crashlytics native component now available.");
        // The cast assumes the provider yields a CrashlyticsNativeComponent; any other type throws
        // before anything is stored.
        this.proxy.availableNativeComponent.set((CrashlyticsNativeComponent) provider.get());
    }
}
