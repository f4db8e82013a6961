package dispatch;

import crashreport.ReportSender;

import java.util.concurrent.CountDownLatch;

/**
 * Background job of ScheduleReportCallback's telemetry wait: sends what the sender holds, then
 * counts the latch down. The kind is the job number the caller names; 2 (this send) is the only
 * one the project has.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final ReportSender sender;
    public final CountDownLatch latch;

    public DispatchRunnable(int kind, ReportSender sender, CountDownLatch latch) {
        this.kind = kind;
        this.sender = sender;
        this.latch = latch;
    }

    @Override
    public void run() {
        sender.sendPending();
        latch.countDown();
    }
}
