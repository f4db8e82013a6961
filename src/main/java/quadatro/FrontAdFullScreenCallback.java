/*
 * Reacts to the full-screen lifecycle of a front interstitial. On dismissal it clears the app-wide
 * interstitial-showing flag, runs FlowManage's callback and restarts the front-ads timer. A
 * failure to show uses the load callback's activity to reach the same FlowManage handler that a
 * failed load uses.
 */
package quadatro;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyFileApp;

public final class FrontAdFullScreenCallback extends FullScreenContentCallback {
    public final FrontInterstitialLoadCallback loadCallback;

    @Override
    public final void onAdDismissedFullScreenContent() {
        MyFileApp.isInterstitialAdsShowing = false;
        FlowManage.MyCallBackMethod();
        FlowManage.startFrontAdsTimer();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        FlowManage.onFrontInterstitialFailed(this.loadCallback.mContext);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
    }

    public FrontAdFullScreenCallback(FrontInterstitialLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }
}
