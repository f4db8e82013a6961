/*
 * Handles the result of loading the splash app-open ad. A failed load goes back to
 * BaseSplashActivity's failure path with the stored activity and listener. A loaded ad is shown at
 * once on that activity.
 */
package quadatro;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.jalmebex.myapp.BaseSplashActivity;
import com.jalmebex.myapp.getDataListner;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Activity mContext;
    public final getDataListner mListener;

    public AppOpenLoadCallback(Activity mContext, getDataListner mListener) {
        this.mContext = mContext;
        this.mListener = mListener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        BaseSplashActivity.onAppOpenAdFailedToLoad(this.mContext, this.mListener);
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        ad.show(this.mContext);
        // The full-screen callback is built from this object, so it can reach the same activity
        // and listener.
        ad.setFullScreenContentCallback(new com.jalmebex.myapp.SplashAppOpenCallback(this));
    }
}
