/*
 * Handles only the failed load of a native ad. It records "failed" in FlowManage's shared
 * isNativeLoading, clears preloadNative, and passes every constructor argument to the FlowManage
 * instance's onNativeAdFailed. Every other event keeps AdListener's default behavior.
 */
package quadatro;

import android.app.Activity;
import android.widget.ImageView;

import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.jalmebex.myapp.FlowManage;

public final class NativeAdListener extends AdListener {
    /**
     * counter and mShowFbAction are stored only to be passed on unchanged to onNativeAdFailed.
     */
    public final int counter;
    public final ImageView image;
    public final Activity mContext;
    public final FlowManage mFlowManage;
    public final NativeAdLayout mGoogleNative;
    public final boolean mShowFbAction;

    public NativeAdListener(int counter, Activity mContext, ImageView image, NativeAdLayout mGoogleNative, FlowManage mFlowManage, boolean mShowFbAction) {
        this.mFlowManage = mFlowManage;
        this.mContext = mContext;
        this.mGoogleNative = mGoogleNative;
        this.image = image;
        this.mShowFbAction = mShowFbAction;
        this.counter = counter;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        FlowManage.isNativeLoading = "failed";
        FlowManage.preloadNative = null;
        // The shared state is reset before the handler runs, so that handler starts from a cleared
        // preload.
        this.mFlowManage.onNativeAdFailed(this.mContext, this.mGoogleNative, this.image, this.mShowFbAction, this.counter);
    }
}
