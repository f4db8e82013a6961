/*
 * Handles full-screen events for the front interstitial ad. Dismissal clears the shared
 * interstitial flag, runs FlowManage's shared callback and restarts the front-ad timer. A show
 * failure passes the holder's activity to FlowManage's failure handler.
 */
package com.jalmebex.myapp;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FlowFrontAdCallback extends FullScreenContentCallback {
    public final FlowManage.FrontAdLoadListener holder;
    public FlowFrontAdCallback(FlowManage.FrontAdLoadListener holder) {
      super();
      this.holder = holder;
    }
    @Override
    public final void onAdDismissedFullScreenContent() {
        // Cleared first because MyFileApp's tryShowAd and loadAd return early while this flag is
        // set, so app-open ads stay blocked until then.
        MyFileApp.isInterstitialAdsShowing = false;
        FlowManage.MyCallBackMethod();
        FlowManage.startFrontAdsTimer();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        FlowManage.onFrontAdShowFailed(this.holder.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {

    }
}
