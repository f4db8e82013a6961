/*
 * Exercises the Crashlytics native-component proxy and a ReportSender through two test doubles: a
 * Deferred the test resolves by hand and a Transport that records what it sends. The proxy tests
 * check that the component, and any session prepared before it arrived, reach the proxy only when
 * resolve() runs. The sender test answers every schedule callback itself, so it decides when and
 * how each report's task completes.
 */
package crashreport;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The crash-report handlers, through the Crashlytics proxy and a transport of the test's. */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    /** A Deferred that the test resolves; handlers run on whenAvailable once it has. */
    static final class TestDeferred implements Deferred<CrashlyticsNativeComponent> {
        /**
         * Every handler registered so far; resolve() hands the component to each of them.
         */
        final List<DeferredHandler<CrashlyticsNativeComponent>> handlers = new ArrayList<>();
        CrashlyticsNativeComponent component;

        @Override
        public void whenAvailable(DeferredHandler<CrashlyticsNativeComponent> handler) {
            handlers.add(handler);
            // A handler registered after resolve() runs at once, so it does not matter whether
            // registration comes before or after resolve.
            if (component != null) {
                handler.handle(() -> component);
            }
        }

        /**
         * Each handler gets a provider returning this component. Calling resolve a second time
         * would run every handler again.
         */
        void resolve(CrashlyticsNativeComponent component) {
            this.component = component;
            handlers.forEach(handler -> handler.handle(() -> component));
        }
    }

    /** Records sends; keeps the schedule callback for the test to answer. */
    static final class TestTransport implements Transport<CrashlyticsReportWithSessionId> {
        /**
         * Holds the sent payloads and, in the last test, the "completed" marker from the task
         * listener; synchronizedList makes each add atomic.
         */
        final List<Object> log = Collections.synchronizedList(new ArrayList<>());
        TransportScheduleCallback scheduled;

        @Override
        public void send(Event<CrashlyticsReportWithSessionId> event) {
            log.add(event.getPayload());
        }

        @Override
        public void schedule(Event<CrashlyticsReportWithSessionId> event, TransportScheduleCallback callback) {
            // Only the latest callback is kept, so each enqueue has to be answered before the next
            // one replaces it. schedule itself sends nothing.
            scheduled = callback;
        }
    }

    @Test
    public void nativeComponentHandler_proxyHoldsTheComponentOnceAvailable() {
        TestDeferred deferred = new TestDeferred();
        CrashlyticsNativeComponentDeferredProxy proxy = new CrashlyticsNativeComponentDeferredProxy(deferred);
        // Until the deferred resolves, the proxy holds no component.
        assertNull(proxy.availableNativeComponent.get());
        // The component takes the session id, generator, start time and session data; this one
        // does nothing.
        CrashlyticsNativeComponent component = (id, generator, startedAt, data) -> { };
        deferred.resolve(component);
        assertSame(component, proxy.availableNativeComponent.get());
    }

    @Test
    public void prepareNativeSessionHandler_sessionReachesTheComponentWithItsArguments() {
        TestDeferred deferred = new TestDeferred();
        CrashlyticsNativeComponentDeferredProxy proxy = new CrashlyticsNativeComponentDeferredProxy(deferred);
        StaticSessionData data = new StaticSessionData();
        List<Object> prepared = new ArrayList<>();
        // Prepared before any component exists, so the call has to wait inside the proxy.
        proxy.prepareNativeSession("session-1", "generator", 42L, data);
        assertTrue(prepared.isEmpty());
        // Resolving runs the waiting call on the new component, which records its four arguments
        // in order.
        deferred.resolve((id, generator, startedAt, sessionData) -> prepared.addAll(Arrays.asList(id, generator, startedAt, sessionData)));
        assertEquals(Arrays.asList("session-1", "generator", 42L, data), prepared);
    }

    @Test
    public void scheduleReportCallback_completesFailsOrWaitsForTheSends() {
        TestTransport transport = new TestTransport();
        ReportSender sender = new ReportSender(transport);
        CrashlyticsReportWithSessionId report = new CrashlyticsReportWithSessionId();

        // With false (no telemetry wait), the task stays open until the transport answers the
        // schedule.
        Task<CrashlyticsReportWithSessionId> sent = sender.enqueueReport(report, false);
        assertFalse(sent.isComplete());
        // A null error completes the task, with the same report as its result.
        transport.scheduled.onSchedule(null);
        assertSame(report, sent.getResult());

        Exception error = new IllegalStateException("not scheduled");
        Task<CrashlyticsReportWithSessionId> failed = sender.enqueueReport(new CrashlyticsReportWithSessionId(), false);
        // A non-null error fails the task with that same exception.
        transport.scheduled.onSchedule(error);
        assertSame(error, failed.getException());

        // With the telemetry wait the pending reports are sent before the task completes.
        CrashlyticsReportWithSessionId waited = new CrashlyticsReportWithSessionId();
        Task<CrashlyticsReportWithSessionId> task = sender.enqueueReport(waited, true);
        // Runnable::run runs the listener on the thread that completes the task, so the marker is
        // logged during onSchedule.
        task.addOnCompleteListener(Runnable::run, done -> transport.log.add("completed"));
        // No enqueue so far has sent anything: scheduling alone never calls send.
        assertTrue(transport.log.isEmpty());
        transport.scheduled.onSchedule(null);
        // The marker comes last, so both sends came before completion. The first report, scheduled
        // earlier but never sent, is sent here too.
        assertEquals("completed", transport.log.get(transport.log.size() - 1));
        assertTrue(transport.log.containsAll(Arrays.asList(report, waited)));
        assertSame(waited, task.getResult());
    }
}
