package crashreport;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;

import java.util.ArrayList;
import java.util.List;

/**
 * Schedules finalized reports on the data transport its caller hands in. Each report it schedules
 * is also held as pending until a forced send (DispatchRunnable, on the telemetry wait) hands the
 * pending ones to the transport's send.
 */
public final class ReportSender {
    public final Transport<CrashlyticsReportWithSessionId> transport;
    /**
     * Reports scheduled since the last forced send; guarded by itself.
     */
    public final List<CrashlyticsReportWithSessionId> pending = new ArrayList<>();

    public ReportSender(Transport<CrashlyticsReportWithSessionId> transport) {
        this.transport = transport;
    }

    /**
     * The task completes with the report once the transport has scheduled it, or fails with the
     * transport's error. With waitForTelemetry the pending reports are sent first (at most two
     * seconds' wait, see ScheduleReportCallback).
     */
    public Task<CrashlyticsReportWithSessionId> enqueueReport(CrashlyticsReportWithSessionId report, boolean waitForTelemetry) {
        TaskCompletionSource<CrashlyticsReportWithSessionId> tcs = new TaskCompletionSource<>();
        synchronized (pending) {
            pending.add(report);
        }
        transport.schedule(Event.ofData(report), new ScheduleReportCallback(this, tcs, waitForTelemetry, report));
        return tcs.getTask();
    }

    /**
     * The forced send: hands every pending report to the transport's send and forgets it.
     */
    public void sendPending() {
        List<CrashlyticsReportWithSessionId> reports;
        synchronized (pending) {
            reports = new ArrayList<>(pending);
            pending.clear();
        }
        for (CrashlyticsReportWithSessionId report : reports) {
            transport.send(Event.ofData(report));
        }
    }
}
