/*
 * Handles a splash interstitial ad. Dismissal clears the interstitial flag, preloads an app-open
 * ad for later resumes and reports success. A show failure falls back to
 * BaseSplashActivity.showAdMobInterstitial with the same context and listener.
 */
package com.jalmebex.myapp;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import quadatro.InterstitialLoadCallback;

public final class   SplashInterstitialCallback extends FullScreenContentCallback {
    public final InterstitialLoadCallback holder;

    public SplashInterstitialCallback(InterstitialLoadCallback holder) {
        super();
        this.holder = holder;
    }
    @Override public final void onAdDismissedFullScreenContent() {
        MyFileApp.isInterstitialAdsShowing = false;
        // The flag is cleared first because loadAd returns early while isInterstitialAdsShowing is
        // true.
        MyFileApp.AppOpenAdManager.loadAd(holder.mContext);

        holder.mListener.onSuccess();
    }
    @Override public final void onAdFailedToShowFullScreenContent(AdError adError) {
        BaseSplashActivity.showAdMobInterstitial(holder.mContext, holder.mListener);

    }

    @Override public final void onAdShowedFullScreenContent() {}
}
