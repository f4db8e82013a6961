/*
 * Puts a loaded banner AdView into a NativeAdLayout container and records the outcome in
 * FlowManage's static state. preloadBanner holds the view until it is attached. isBannerLoading
 * becomes "showing" or "failed". Click, close, impression and open events do nothing.
 */
package quadatro;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.jalmebex.myapp.FlowManage;

public final class BannerAdListener extends AdListener {
    public final AdView adView;
    public final Activity mContext;
    public final FlowManage mFlowManage;
    public final NativeAdLayout mGoogleBanner;

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLoaded() {
        this.mGoogleBanner.setVisibility(View.VISIBLE);
        FlowManage.preloadBanner = this.adView;
        // A finishing activity skips attaching, so the loaded view stays in preloadBanner and
        // isBannerLoading keeps its earlier value. If the activity is still alive, the view
        // replaces whatever the container held.
        if (!this.mContext.isFinishing()) {
            FlowManage.isBannerLoading = "showing";
            this.mGoogleBanner.removeAllViews();
            this.mGoogleBanner.addView(this.adView);
            FlowManage.preloadBanner = null;
        }

    }

    @Override
    public final void onAdOpened() {
    }

    public BannerAdListener(FlowManage mFlowManage, Activity mContext, NativeAdLayout mGoogleBanner, AdView adView) {
        this.mFlowManage = mFlowManage;
        this.mContext = mContext;
        this.mGoogleBanner = mGoogleBanner;
        this.adView = adView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        // preloadBanner is cleared before the instance handler runs, so that handler never sees a
        // stale banner.
        FlowManage.preloadBanner = null;
        FlowManage.isBannerLoading = "failed";
        this.mFlowManage.onBannerAdFailed(this.mContext, this.mGoogleBanner);
    }
}
