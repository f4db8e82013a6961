/*
 * Handles the result of loading the splash interstitial. A failed load goes back to
 * BaseSplashActivity's interstitial failure path with the stored activity and listener. A loaded
 * ad is flagged as showing in MyFileApp, shown at once and given a SplashInterstitialCallback
 * built from this object. Unlike the front and back callbacks, it closes no FlowManage dialog.
 */
package quadatro;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jalmebex.myapp.BaseSplashActivity;
import com.jalmebex.myapp.MyFileApp;
import com.jalmebex.myapp.getDataListner;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Activity mContext;
    public final getDataListner mListener;

    public InterstitialLoadCallback(Activity mContext, getDataListner mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError error) {
        BaseSplashActivity.onInterstitialAdFailedToLoad(this.mContext, this.mListener);
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd ad) {
        // The flag is set before show, so other code sees an interstitial as showing from that
        // moment on.
        MyFileApp.isInterstitialAdsShowing = true;
        ad.show(this.mContext);
        ad.setFullScreenContentCallback(new com.jalmebex.myapp.SplashInterstitialCallback(this));
    }
}
