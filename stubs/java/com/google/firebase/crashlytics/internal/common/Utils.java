/*
 * STAND-IN for a Firebase Crashlytics internal class (the SDK is not served by Maven Central).
 * Only the member that the project names.
 */
package com.google.firebase.crashlytics.internal.common;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class Utils {
    /**
     * Waits for the latch at most the given time, going on waiting through interrupts (the
     * interrupt is restored afterwards). True when the latch reached zero in time.
     */
    public static boolean awaitUninterruptibly(CountDownLatch latch, long timeout, TimeUnit unit) {
        boolean interrupted = false;
        try {
            long remainingNanos = unit.toNanos(timeout);
            long end = System.nanoTime() + remainingNanos;
            while (true) {
                try {
                    return latch.await(remainingNanos, TimeUnit.NANOSECONDS);
                } catch (InterruptedException e) {
                    interrupted = true;
                    remainingNanos = end - System.nanoTime();
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
