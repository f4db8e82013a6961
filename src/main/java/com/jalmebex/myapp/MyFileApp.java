package com.jalmebex.myapp;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Ad state lives in static fields, so the manager, splash and flow callbacks all share one set of
 * flags. The adManager instance itself holds no state.
 */
public class MyFileApp extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * isSplashAppOpenIsShowing starts true, so tryShowAd and loadAd do nothing until a splash
     * callback clears it.
     */
    public static boolean isActivityPausedAfter, isSplashAppOpenIsShowing = true;
    public static AppOpenAd appOpenAd;
    public static boolean isInterstitialAdsShowing, isShowDeviceSetting, visibleCustomView;
    public AppOpenAdManager adManager;


    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }


    /**
     * Inner class that loads and shows app open ads.
     */
    public static class AppOpenAdManager {

        public static boolean isLoadingAd = false;
        public static boolean isShowingAd = false;

        public static long loadTime;

        /**
         * The manager argument is unused because every field it would read is static.
         */
        public static void showOnResume(AppOpenAdManager manager, Activity activity) {
            // Only show the ad when the app returns from the background and no custom view is visible.
            if (!visibleCustomView && isActivityPausedAfter) {
                tryShowAd(activity, new ResumeAdCompleteListener());
            }
        }

        public static void showAd(Activity activity, AppOpenAdManager manager, OnShowAdCompleteListener onShowAdCompleteListener) {
            tryShowAd(activity, onShowAdCompleteListener);
        }

        /**
         * The early returns up to the availability check do not invoke the listener, so a caller
         * waiting on it is never resumed on those paths.
         */
        public static void tryShowAd(@NonNull final Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
            if (!FlowManage.isNetworkAvailable(activity)) {
                return;
            } else if (Ad_SharedPref.getInteger(AdConstValue.app_adShowStatus, 0) == 0) {
                return;
            } else if (Ad_SharedPref.getInteger(AdConstValue.AppOpen_Status, 0) == 0) {
                return;
            }
            // This keeps an app open ad from overlapping a splash ad, an interstitial or the
            // device settings screen.
            if (isSplashAppOpenIsShowing || isInterstitialAdsShowing || isShowDeviceSetting) {
                return;
            }

            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                // The listener is called before the load starts, so the caller continues at once
                // instead of waiting for an ad.
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                // The custom fallback needs all three switches to equal exactly 1; any other value
                // skips it.
                if (Ad_SharedPref.getInteger(AdConstValue.app_adShowStatus, 0) == 1
                        && Ad_SharedPref.getInteger(AdConstValue.App_CustomAdStatus, 0) == 1
                        && Ad_SharedPref.getInteger(AdConstValue.App_CustomAppOpenStatus, 0) == 1) {

                    if (FlowManage.myCustomViewList.size() == 0 || visibleCustomView) {
                        return;
                    }
                    CustomViewModel customViewModel = FlowManage.getMyCustomViewSplash();
                    if (customViewModel != null) {
                        CustomAppOpenViewActivity.newIntent(activity, customViewModel);
                    }
                }
                return;
            }

            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                            onShowAdCompleteListener.onShowAdComplete();
                            AppOpenAdManager.loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                            onShowAdCompleteListener.onShowAdComplete();
                            AppOpenAdManager.loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }
                    });
            // This is set before show() so a resume during showing returns early above. Only the
            // dismiss and failure callbacks clear it.
            isShowingAd = true;
            appOpenAd.show(activity);
        }


        /**
         * Check if ad was loaded less than n hours ago.
         */
        public static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            // Example: loaded 3h59m ago gives 14,340,000 ms, which is below 4 × 3,600,000 =
            // 14,400,000, so the result is true. If loadTime is still 0, the difference is huge
            // and the result is false.
            long dateDifference = (new Date()).getTime() - loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        /**
         * Check if ad exists and can be shown.
         */
        public static boolean isAdAvailable() {
            // An ad older than four hours counts as unavailable, so loadAd fetches a replacement
            // for it.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        public static void loadAd(Context context) {


            if (!FlowManage.isNetworkAvailable(context)) {
                return;
            } else if (appOpenAd != null && Ad_SharedPref.getInteger(AdConstValue.app_adShowStatus, 0) == 0) {
                return;
            } else if (Ad_SharedPref.getInteger(AdConstValue.AppOpen_Status, 0) == 0 || Ad_SharedPref.getInteger(AdConstValue.AppOpen_Status, 0) == 2) {
                return;
            }
            if (isSplashAppOpenIsShowing || isShowDeviceSetting || isInterstitialAdsShowing) {
                return;
            }
            // Do not load ad if there is an unused ad or one is already loading.
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            // If the chosen key is unset, an empty unit id is passed to the load.
            String Admob_appOpenID = Ad_SharedPref.getBoolean(AdConstValue.isAdmobType, false) ? Ad_SharedPref.getString(AdConstValue.AdMob_AppOpen, "") : Ad_SharedPref.getString(AdConstValue.AdMob_AppOpen1, "");

            // This is set before the async load so repeated calls stop at the check above. Both
            // load callbacks clear it.
            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context, Admob_appOpenID, request,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            // Called when an app open ad has loaded.
                            appOpenAd = ad;
                            isLoadingAd = false;
                            // This timestamp is the base for the four-hour expiry in
                            // isAdAvailable.
                            loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Called when an app open ad has failed to load.
                            isLoadingAd = false;
                        }
                    });
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Preferences are initialized first because every ad gate reads Ad_SharedPref.
        Ad_SharedPref.init(this);
        registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, new InitializationCallback());
        com.facebook.ads.AudienceNetworkAds.initialize(this);
        // The process lifecycle sends ON_STOP only when the whole app leaves the foreground, not
        // on switches between its own activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        adManager = new AppOpenAdManager();
    }

    public void showAdIfAvailable(@NonNull Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
        AppOpenAdManager.showAd(activity, adManager, onShowAdCompleteListener);
    }

    /**
     * LifecycleObserver method that marks the app as moved to the background,
     * so the app open ad may be shown on the next resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        isActivityPausedAfter = true;
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Creation runs before the first resume, so a newly created activity never triggers the
        // resume ad.
        isActivityPausedAfter = false;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // This runs on every activity resume. showOnResume filters it down to returns from the
        // background.
        AppOpenAdManager.showOnResume(adManager, activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Pausing clears the flag, so the next resume of another activity within the app does not
        // count as a return.
        isActivityPausedAfter = false;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }


}
