// Stand-in for the Google Mobile Ads SDK (not the real SDK): the error of a failed load. The
// stand-in loads fail only for an empty or null unit id, with code 3 and message "no fill".
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The error every stand-in load reports for an empty or null unit id. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "no fill");
    }
}
