/*
 * Handles the splash app-open ad held by an AppOpenLoadCallback. Showing sets the splash flag.
 * Dismissal clears it, preloads the next app-open ad and signals success. A show failure calls
 * BaseSplashActivity.showAppOpenAd with the same context and listener.
 */
package com.jalmebex.myapp;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import quadatro.AppOpenLoadCallback;

public final class SplashAppOpenCallback extends FullScreenContentCallback {
    public final AppOpenLoadCallback holder;
    public SplashAppOpenCallback(AppOpenLoadCallback holder) { super(); this.holder = holder; }
    @Override public final void onAdDismissedFullScreenContent() {
        MyFileApp.isSplashAppOpenIsShowing = false;
        // Runs after the flag is cleared because loadAd does nothing while it is true.
        MyFileApp.AppOpenAdManager.loadAd(this.holder.mContext);
        this.holder.mListener.onSuccess();
    }

    @Override public final void onAdFailedToShowFullScreenContent(AdError adError) {
        BaseSplashActivity.showAppOpenAd(this.holder.mContext, this.holder.mListener);

    }

    @Override public final void onAdShowedFullScreenContent() { MyFileApp.isSplashAppOpenIsShowing = true; }
}
