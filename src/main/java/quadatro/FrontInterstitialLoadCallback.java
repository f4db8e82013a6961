/*
 * Shows a front interstitial as soon as it loads. It sets MyFileApp's showing flag, closes
 * FlowManage's interstitial dialog, shows the ad and attaches a FrontAdFullScreenCallback. That
 * callback reads mContext back from this object. A failed load goes straight to FlowManage's
 * front-failure handler.
 */
package quadatro;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyFileApp;

public final class FrontInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Activity mContext;

    public FrontInterstitialLoadCallback(Activity mContext) {
        this.mContext = mContext;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        FlowManage.onFrontInterstitialFailed(this.mContext);
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd ad) {
        // Only FrontAdFullScreenCallback clears this flag, when the ad is dismissed.
        MyFileApp.isInterstitialAdsShowing = true;
        FlowManage.dismissInterstitialAdDialog();
        ad.show(this.mContext);
        ad.setFullScreenContentCallback(new FrontAdFullScreenCallback(this));
    }
}
