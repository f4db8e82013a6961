/*
 * Captures a session's id, generator, start time and static data, then replays them into
 * prepareNativeSession when the deferred provider delivers the native crash component, so a
 * session started before that component was available still gets prepared.
 */
package app.crashlytics;

import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class PrepareNativeSessionHandler implements Deferred.DeferredHandler {
    public final String sessionId;
    public final String generator;
    public final long startedAt;
    public final StaticSessionData sessionData;

    /**
     * All four values are kept exactly as given, with no checks; a null argument is forwarded
     * unchanged to prepareNativeSession.
     */
    public PrepareNativeSessionHandler(final String sessionId, final String generator, final long startedAt,
                                       final StaticSessionData sessionData) {
        this.sessionId = sessionId;
        this.generator = generator;
        this.startedAt = startedAt;
        this.sessionData = sessionData;
    }

    @Override
    public final void handle(final Provider provider) {
        ((CrashlyticsNativeComponent) provider.get()).prepareNativeSession(this.sessionId, this.generator, this.startedAt, this.sessionData);
    }
}
