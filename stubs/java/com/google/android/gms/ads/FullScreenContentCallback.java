// Stand-in for the Google Mobile Ads SDK (not the real SDK): events of a full-screen ad, all empty
// by default. A stand-in show() reports shown, then dismissed, each posted to the main looper.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
