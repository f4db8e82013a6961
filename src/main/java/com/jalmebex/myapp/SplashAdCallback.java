/*
 * Drives the splash screen's app-open ad. Showing sets isSplashAppOpenIsShowing, which blocks
 * MyFileApp's resume-time app-open ads. Dismissal clears it, preloads a regular app-open ad and
 * reports success. A show failure clears it and falls back to a Facebook interstitial.
 */
package com.jalmebex.myapp;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashAdCallback extends FullScreenContentCallback {
    public final BaseSplashActivity.AppOpenLoadListener holder;
    public SplashAdCallback(BaseSplashActivity.AppOpenLoadListener holder) {
      super();
      this.holder = holder;
   }
        @Override
        public final void onAdDismissedFullScreenContent() {
            MyFileApp.isSplashAppOpenIsShowing = false;
            // loadAd returns early while isSplashAppOpenIsShowing is true, so the flag has to be
            // cleared on the line before for this preload to run.
            MyFileApp.AppOpenAdManager.loadAd(this.holder.activity);
            this.holder.listener.onSuccess();
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(AdError adError) {
            MyFileApp.isSplashAppOpenIsShowing = false;
            BaseSplashActivity.showFacebookInterstitial(this.holder.activity, this.holder.listener);
        }

        @Override
        public final void onAdShowedFullScreenContent() {
            MyFileApp.isSplashAppOpenIsShowing = true;
        }
    }
