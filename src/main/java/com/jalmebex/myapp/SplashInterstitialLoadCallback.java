/*
 * Handles the splash interstitial held by BaseSplashActivity's InterstitialLoadListener. Dismissal
 * clears the interstitial flag, preloads an app-open ad and reports success through the holder's
 * listener. A show failure moves on to the Facebook interstitial.
 */
package com.jalmebex.myapp;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SplashInterstitialLoadCallback extends FullScreenContentCallback {
    public final BaseSplashActivity.InterstitialLoadListener holder;
    public SplashInterstitialLoadCallback(BaseSplashActivity.InterstitialLoadListener holder) {
      super();
      this.holder = holder;
   }
        @Override
        public final void onAdDismissedFullScreenContent() {
            MyFileApp.isInterstitialAdsShowing = false;
            // Placed after the flag is cleared, since loadAd skips loading while an interstitial
            // is marked as showing.
            MyFileApp.AppOpenAdManager.loadAd(holder.activity);

            holder.listener.onSuccess();
        }

        @Override
        public final void onAdFailedToShowFullScreenContent(AdError adError) {
            // No success is reported here; the listener is handed to the fallback instead.
            BaseSplashActivity.showFacebookInterstitial(holder.activity, holder.listener);

        }

        @Override
        public final void onAdShowedFullScreenContent() {}
    }
