package dispatch;

import crashreport.ReportSender;

import java.util.concurrent.CountDownLatch;

/**
 * Background job of ScheduleReportCallback's telemetry wait: sends what the sender holds, then
 * counts the latch down.
 */
public final class DispatchRunnable implements Runnable {
    public final ReportSender sender;
    public final CountDownLatch latch;

    public DispatchRunnable(ReportSender sender, CountDownLatch latch) {
        this.sender = sender;
        this.latch = latch;
    }

    @Override
    public void run() {
        sender.sendPending();
        latch.countDown();
    }
}
