/*
 * Completes a report-sending task once the transport layer says whether the report was scheduled.
 * A scheduling exception fails the task right away. Otherwise, when waitForTelemetry is set, a new
 * thread runs a DispatchRunnable over the report sender and counts down a one-count latch, which
 * this callback waits on. The task then resolves with the finalized report, whether that work
 * finished or the wait timed out.
 */
package crashreport;

import dispatch.DispatchRunnable;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.crashlytics.internal.common.Utils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class ScheduleReportCallback implements TransportScheduleCallback {
    public final ReportSender reportSender;
    public final TaskCompletionSource tcs;
    public final boolean waitForTelemetry;
    public final CrashlyticsReportWithSessionId finalizedReport;

    @Override
    public final void onSchedule(Exception exception) {
        if (exception != null) {
            // trySetException and trySetResult leave an already completed task unchanged instead
            // of throwing.
            this.tcs.trySetException(exception);
            return;
        }
        if (this.waitForTelemetry) {
            // Run the background task and wait at most two seconds for it to finish.
            CountDownLatch latch = new CountDownLatch(1);
            new Thread(new DispatchRunnable(this.reportSender, latch)).start();
            Utils.awaitUninterruptibly(latch, 2L, TimeUnit.SECONDS);
        }

        this.tcs.trySetResult(this.finalizedReport);
    }

    public ScheduleReportCallback(ReportSender reportSender, TaskCompletionSource tcs, boolean waitForTelemetry, CrashlyticsReportWithSessionId finalizedReport) {
        this.reportSender = reportSender;
        this.tcs = tcs;
        this.waitForTelemetry = waitForTelemetry;
        this.finalizedReport = finalizedReport;
    }
}
