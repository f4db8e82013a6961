package com.jalmebex.myapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;

import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Arrays;

import quadatro.BackInterstitialLoadCallback;
import quadatro.BannerAdListener;
import quadatro.FrontInterstitialLoadCallback;
import quadatro.NativeAdListener;
import quadatro.VideoEndCallback;

/**
 * The ad flow between screens: the interstitial step, native and banner ads, the custom and
 * more-apps ads and the update dialog. It reads the settings that ConfigCallback and
 * BaseSplashActivity.proceedWithAdType stored in Ad_SharedPref. The state is static, shared with the
 * quadatro callbacks; the instance from getInstance holds none.
 */
public class FlowManage {
    public static int app_applicationId;
    public static String installType = "1";
    /**
     * The Remote Config AD_TYPE value (any case) that selects the AdMob-first path.
     */
    public static String ADMOB_1 = "admob_1";
    public static int app_updateAppDialogStatus;
    public static String app_versionCode = "0";
    public static ArrayList<CustomViewModel> myCustomViewList = new ArrayList<>();
    public static ArrayList<RedirectAppsModel> myRedirectAppsList = new ArrayList<>();
    public static ArrayList<AnimationViewModel> myAnimationViewList = new ArrayList<>();
    /**
     * The more-apps list (myAppCustomeAd) shown by showMoreAppsCustomNativeAd.
     */
    public static ArrayList<RedirectAppsModel> myMoreAppsList = new ArrayList<>();
    /**
     * A banner or native that loaded after its screen had begun finishing; the next request
     * shows it instead of loading another.
     */
    public static AdView preloadBanner;
    public static NativeAd preloadNative;
    /**
     * "loading", "showing" or "failed"; empty before the first request.
     */
    public static String isBannerLoading = "";
    public static String isNativeLoading = "";
    public static final int NATIVE_BIG = 1;
    public static final int NATIVE_MEDIUM = 2;

    /**
     * The callback of the current interstitial step; MyCallBackMethod runs it once.
     */
    public static MyCallback myCallback;
    public static FlowManage instance;
    public static Dialog interstitialAdDialog;
    public static int forwardClickCount, backClickCount;
    /**
     * elapsedRealtime of the last dismissed ad of each direction; -1 while none was dismissed.
     */
    public static long frontAdsTimerStart = -1, backAdsTimerStart = -1;
    public static int customViewIndex, customViewSplashIndex, moreAppsIndex;

    public static FlowManage getInstance(Context context) {
        if (instance == null) {
            instance = new FlowManage();
        }
        return instance;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /*---------------------------Interstitial step----------------------------------------*/

    /**
     * Forward step. The callback runs at once when offline, when ads or forward interstitials are
     * off, before the ForwardClick-th step since the last try, or within ForwardTimer seconds of
     * the last dismissed forward ad. Otherwise the chain runs: AdMob_Interstitial (AdMob-first
     * path only), AdMob_Interstitial1, Facebook, the custom interstitial screen, then plain
     * callback; each path ends in the callback once.
     */
    public static void showInterstitialView(Activity activity, MyCallback callback) {
        forwardClickCount = interstitialStep(activity, callback, true, forwardClickCount, frontAdsTimerStart,
                AdConstValue.Forward_Inter_Status, AdConstValue.ForwardClick, AdConstValue.ForwardTimer);
    }

    /**
     * Back step: as showInterstitialView with Back_Inter_Status, BackClick and BackTimer.
     */
    public static void showInterstitialBackView(Activity activity, MyCallback callback) {
        backClickCount = interstitialStep(activity, callback, false, backClickCount, backAdsTimerStart,
                AdConstValue.Back_Inter_Status, AdConstValue.BackClick, AdConstValue.BackTimer);
    }

    /**
     * One step of a direction, with that direction's click count, timer start and setting keys;
     * returns its new click count.
     */
    private static int interstitialStep(Activity activity, MyCallback callback, boolean forward, int clickCount, long timerStart,
                                        String statusKey, String clickKey, String timerKey) {
        myCallback = callback;
        if (!isNetworkAvailable(activity) || Ad_SharedPref.getInteger(AdConstValue.app_adShowStatus, 0) != 1
                || Ad_SharedPref.getInteger(statusKey, 0) == 0) {
            MyCallBackMethod();
            return clickCount;
        }
        // The count is kept while the timer blocks, so the first step after it ends tries again.
        clickCount++;
        if (clickCount < Ad_SharedPref.getInteger(clickKey, 0)
                || isTimerRunning(timerStart, Ad_SharedPref.getInteger(timerKey, 0))) {
            MyCallBackMethod();
            return clickCount;
        }
        showInterstitialAdDialog(activity);
        if (Ad_SharedPref.getBoolean(AdConstValue.isAdmobType, false)) {
            InterstitialAd.load(activity, Ad_SharedPref.getString(AdConstValue.AdMob_Interstitial, ""), new AdRequest.Builder().build(),
                    forward ? new FrontInterstitialLoadCallback(activity) : new BackInterstitialLoadCallback(activity));
        } else if (forward) {
            // Off the AdMob-first path the chain starts at the "1" id.
            onFrontInterstitialFailed(activity);
        } else {
            onBackInterstitialFailed(activity);
        }
        return 0;
    }

    private static boolean isTimerRunning(long start, int seconds) {
        return start >= 0 && SystemClock.elapsedRealtime() - start < seconds * 1000L;
    }

    public static void startFrontAdsTimer() {
        frontAdsTimerStart = SystemClock.elapsedRealtime();
    }

    public static void startBackAdsTimer() {
        backAdsTimerStart = SystemClock.elapsedRealtime();
    }

    /**
     * Runs the stored callback and clears it, so it runs once however many paths end here.
     */
    public static void MyCallBackMethod() {
        MyCallback callback = myCallback;
        myCallback = null;
        if (callback != null) {
            callback.callbackCall();
        }
    }

    /**
     * Marks an interstitial as showing (no app-open ad meanwhile) and shows the loading dialog.
     */
    private static void showInterstitialAdDialog(Activity activity) {
        MyFileApp.isInterstitialAdsShowing = true;
        dismissInterstitialAdDialog();
        interstitialAdDialog = new Dialog(activity);
        interstitialAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        interstitialAdDialog.setCancelable(false);
        interstitialAdDialog.setContentView(R.layout.ad_progress_dialog);
        interstitialAdDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (!activity.isFinishing()) {
            interstitialAdDialog.show();
        }
    }

    public static void dismissInterstitialAdDialog() {
        if (interstitialAdDialog != null && interstitialAdDialog.isShowing()) {
            interstitialAdDialog.dismiss();
        }
        interstitialAdDialog = null;
    }

    /**
     * AdMob_Interstitial failed to load or show: tries AdMob_Interstitial1.
     */
    public static void onFrontInterstitialFailed(Activity activity) {
        InterstitialAd.load(activity, Ad_SharedPref.getString(AdConstValue.AdMob_Interstitial1, ""), new AdRequest.Builder().build(),
                new FrontAdLoadListener(activity));
    }

    public static void onBackInterstitialFailed(Activity activity) {
        InterstitialAd.load(activity, Ad_SharedPref.getString(AdConstValue.AdMob_Interstitial1, ""), new AdRequest.Builder().build(),
                new BackAdLoadListener(activity));
    }

    /**
     * AdMob_Interstitial1 failed to load or show: tries the Facebook interstitial.
     */
    public static void onFrontAdShowFailed(Activity activity) {
        showFacebookInterstitial(activity, true);
    }

    public static void onBackAdShowFailed(Activity activity) {
        showFacebookInterstitial(activity, false);
    }

    /**
     * Its dismissal ends the step and starts that direction's timer; its failure goes on to the
     * custom interstitial.
     */
    private static void showFacebookInterstitial(Activity activity, boolean forward) {
        com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(activity, Ad_SharedPref.getString(AdConstValue.Facebook_Interstitial, ""));
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                MyFileApp.isInterstitialAdsShowing = false;
                MyCallBackMethod();
                if (forward) {
                    startFrontAdsTimer();
                } else {
                    startBackAdsTimer();
                }
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                showCustomInterstitial(activity);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                MyFileApp.isInterstitialAdsShowing = true;
                dismissInterstitialAdDialog();
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * Last link: the custom interstitial screen, which runs the callback when closed, or else the
     * callback at once.
     */
    private static void showCustomInterstitial(Activity activity) {
        dismissInterstitialAdDialog();
        if (Ad_SharedPref.getInteger(AdConstValue.App_CustomAdStatus, 0) == 1 && Ad_SharedPref.getInteger(AdConstValue.App_CustomInterstitialStatus, 0) == 1 && !myCustomViewList.isEmpty()) {
            // The screen takes the callback over, so it is cleared here to run only there.
            MyCallback callback = myCallback;
            myCallback = null;
            CustomIntViewActivity.newIntent(activity, callback, getMyCustomView());
        } else {
            MyFileApp.isInterstitialAdsShowing = false;
            MyCallBackMethod();
        }
    }

    /**
     * Loads AdMob_Interstitial1 for a forward step; FlowFrontAdCallback follows its show.
     */
    public static final class FrontAdLoadListener extends InterstitialAdLoadCallback {
        public final Activity activity;

        public FrontAdLoadListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            MyFileApp.isInterstitialAdsShowing = true;
            dismissInterstitialAdDialog();
            interstitialAd.show(activity);
            interstitialAd.setFullScreenContentCallback(new FlowFrontAdCallback(this));
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            onFrontAdShowFailed(activity);
        }
    }

    /**
     * Loads AdMob_Interstitial1 for a back step; FlowBackAdCallback follows its show.
     */
    public static final class BackAdLoadListener extends InterstitialAdLoadCallback {
        public final Activity activity;

        public BackAdLoadListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
            MyFileApp.isInterstitialAdsShowing = true;
            dismissInterstitialAdDialog();
            interstitialAd.show(activity);
            interstitialAd.setFullScreenContentCallback(new FlowBackAdCallback(this));
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            onBackAdShowFailed(activity);
        }
    }

    /*---------------------------Native ads----------------------------------------*/

    /**
     * The onCreate variant: works when Native_Banner_OnCreate_Resume_Status is 0.
     * showFbAction is handed on to the failure handler unchanged and not otherwise used.
     */
    public void showNativeView(Activity activity, NativeAdLayout nativeContainer, ImageView spaceImage, boolean showFbAction, int size) {
        if (Ad_SharedPref.getInteger(AdConstValue.Native_Banner_OnCreate_Resume_Status, 0) == 0) {
            loadNativeAd(activity, nativeContainer, spaceImage, showFbAction, size);
        }
    }

    /**
     * The onResume variant: works when Native_Banner_OnCreate_Resume_Status is 1.
     */
    public void showOnResumeNativeView(Activity activity, NativeAdLayout nativeContainer, ImageView spaceImage, boolean showFbAction, int size) {
        if (Ad_SharedPref.getInteger(AdConstValue.Native_Banner_OnCreate_Resume_Status, 0) == 1) {
            loadNativeAd(activity, nativeContainer, spaceImage, showFbAction, size);
        }
    }

    private void loadNativeAd(Activity activity, NativeAdLayout nativeContainer, ImageView spaceImage, boolean showFbAction, int size) {
        if (!isNetworkAvailable(activity) || Ad_SharedPref.getInteger(AdConstValue.app_adShowStatus, 0) != 1
                || Ad_SharedPref.getInteger(AdConstValue.Native_Status, 0) != 1) {
            nativeContainer.setVisibility(View.GONE);
            spaceImage.setVisibility(View.GONE);
            return;
        }
        // The size rides on the container, since NativeAdListener hands back only the container.
        nativeContainer.setTag(size);
        nativeContainer.setVisibility(View.VISIBLE);
        spaceImage.setVisibility(View.GONE);
        if (preloadNative != null) {
            NativeAd nativeAd = preloadNative;
            preloadNative = null;
            isNativeLoading = "showing";
            showAdMobNative(activity, nativeContainer, nativeAd);
            return;
        }
        nativeContainer.removeAllViews();
        activity.getLayoutInflater().inflate(size == NATIVE_BIG ? R.layout.ad_layout_shimmer_big_native : R.layout.ad_layout_shimmer_medium_native, nativeContainer, true);
        requestNativeAd(activity, nativeContainer, spaceImage, showFbAction, 0);
    }

    /**
     * counter 0 is the first try: AdMob_Native on the AdMob-first path, else AdMob_Native1;
     * counter 1 tries the other id.
     */
    private void requestNativeAd(Activity activity, NativeAdLayout nativeContainer, ImageView spaceImage, boolean showFbAction, int counter) {
        isNativeLoading = "loading";
        boolean admobFirst = Ad_SharedPref.getBoolean(AdConstValue.isAdmobType, false);
        String unitId = Ad_SharedPref.getString(admobFirst == (counter == 0) ? AdConstValue.AdMob_Native : AdConstValue.AdMob_Native1, "");
        AdLoader adLoader = new AdLoader.Builder(activity, unitId)
                .forNativeAd(nativeAd -> {
                    // Kept as a preload when the screen is finishing, as BannerAdListener does.
                    preloadNative = nativeAd;
                    if (!activity.isFinishing()) {
                        isNativeLoading = "showing";
                        preloadNative = null;
                        showAdMobNative(activity, nativeContainer, nativeAd);
                    }
                })
                .withAdListener(new NativeAdListener(counter, activity, spaceImage, nativeContainer, this, showFbAction))
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * After the first id fails the other is tried; after both, the custom native
     * (App_CustomNativeBannerStatus 1 and a custom ad to show), else the space image in
     * app_spaceBoxColor in place of the container.
     */
    public void onNativeAdFailed(Activity activity, NativeAdLayout nativeContainer, ImageView spaceImage, boolean showFbAction, int counter) {
        if (counter == 0) {
            requestNativeAd(activity, nativeContainer, spaceImage, showFbAction, 1);
            return;
        }
        if (Ad_SharedPref.getInteger(AdConstValue.App_CustomNativeBannerStatus, 0) == 1 && !myCustomViewList.isEmpty()) {
            CustomViewModel customView = getMyCustomView();
            showCustomNative(activity, nativeContainer, R.layout.ad_custom_med_native, customView, customView.get_C_native_image());
        } else {
            nativeContainer.setVisibility(View.GONE);
            spaceImage.setVisibility(View.VISIBLE);
            spaceImage.setBackgroundColor(Color.parseColor(Ad_SharedPref.getString(AdConstValue.app_spaceBoxColor, "#FFFFFF")));
        }
    }

    /**
     * Fills the AdMob native layout of the container's size, coloured by the app_native* settings;
     * the button shows only when Native_Button_Status is 1.
     */
    private static void showAdMobNative(Activity activity, NativeAdLayout nativeContainer, NativeAd nativeAd) {
        int layout = (int) nativeContainer.getTag() == NATIVE_BIG ? R.layout.ad_layout_admob_big_native : R.layout.ad_layout_admob_medium_native;
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layout, nativeContainer, false);
        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        TextView callToActionView = adView.findViewById(R.id.ad_call_to_action);

        adView.setBackgroundColor(Color.parseColor(Ad_SharedPref.getString(AdConstValue.app_nativeBGColor, "#FFFFFF")));
        headlineView.setTextColor(Color.parseColor(Ad_SharedPref.getString(AdConstValue.app_nativeTitleColor, "#000000")));
        bodyView.setTextColor(Color.parseColor(Ad_SharedPref.getString(AdConstValue.app_nativeDisColor, "#000000")));
        headlineView.setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            bodyView.setVisibility(View.GONE);
        } else {
            bodyView.setText(nativeAd.getBody());
        }
        if (Ad_SharedPref.getInteger(AdConstValue.Native_Button_Status, 0) == 1) {
            if (nativeAd.getCallToAction() != null) {
                callToActionView.setText(nativeAd.getCallToAction());
            }
            callToActionView.setBackgroundColor(Color.parseColor(Ad_SharedPref.getString(AdConstValue.app_nativeButtonColor, "#000000")));
            callToActionView.setTextColor(Color.parseColor(Ad_SharedPref.getString(AdConstValue.app_nativeButtonTextColor, "#FFFFFF")));
        } else {
            callToActionView.setVisibility(View.GONE);
        }
        adView.setHeadlineView(headlineView);
        adView.setBodyView(bodyView);
        adView.setCallToActionView(callToActionView);
        nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoEndCallback());
        adView.setNativeAd(nativeAd);

        nativeContainer.removeAllViews();
        nativeContainer.addView(adView);
        nativeContainer.setVisibility(View.VISIBLE);
    }

    /**
     * A custom ad in the container; a tap opens its c_url as the custom screens do.
     */
    private static void showCustomNative(Activity activity, NativeAdLayout container, int layout, CustomViewModel customView, String imageUrl) {
        View view = activity.getLayoutInflater().inflate(layout, container, false);
        ImageView image = view.findViewById(R.id.bannerImg);
        TextView title = view.findViewById(R.id.adTitle);
        Glide.with(activity).load(imageUrl).into(image);
        title.setText(customView.getC_Name());
        view.setOnClickListener(v -> openCustomAdUrl(activity, customView.getC_url()));
        container.removeAllViews();
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * An http(s) url opens in a custom tab; anything else is a package name for the store.
     */
    private static void openCustomAdUrl(Activity activity, String url) {
        if (url.contains("http")) {
            openChromeCustomTabUrl(activity, url);
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url)));
        }
    }

    /*---------------------------Banner ads----------------------------------------*/

    /**
     * The onCreate variant: works when Native_Banner_OnCreate_Resume_Status is 0.
     */
    public void showBannerAds(Activity activity, NativeAdLayout bannerContainer) {
        if (Ad_SharedPref.getInteger(AdConstValue.Native_Banner_OnCreate_Resume_Status, 0) == 0) {
            loadBannerAd(activity, bannerContainer);
        }
    }

    /**
     * The onResume variant: works when Native_Banner_OnCreate_Resume_Status is 1.
     */
    public void showOnResumeBannerAds(Activity activity, NativeAdLayout bannerContainer) {
        if (Ad_SharedPref.getInteger(AdConstValue.Native_Banner_OnCreate_Resume_Status, 0) == 1) {
            loadBannerAd(activity, bannerContainer);
        }
    }

    /**
     * AdMob_Banner on the AdMob-first path, else AdMob_Banner1; BannerAdListener attaches it.
     */
    private void loadBannerAd(Activity activity, NativeAdLayout bannerContainer) {
        if (!isNetworkAvailable(activity) || Ad_SharedPref.getInteger(AdConstValue.app_adShowStatus, 0) != 1
                || Ad_SharedPref.getInteger(AdConstValue.Banner_Status, 0) != 1) {
            bannerContainer.setVisibility(View.GONE);
            return;
        }
        bannerContainer.setVisibility(View.VISIBLE);
        bannerContainer.removeAllViews();
        if (preloadBanner != null) {
            isBannerLoading = "showing";
            bannerContainer.addView(preloadBanner);
            preloadBanner = null;
            return;
        }
        activity.getLayoutInflater().inflate(R.layout.ad_layout_shimmer_banner, bannerContainer, true);
        isBannerLoading = "loading";
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Ad_SharedPref.getString(Ad_SharedPref.getBoolean(AdConstValue.isAdmobType, false) ? AdConstValue.AdMob_Banner : AdConstValue.AdMob_Banner1, ""));
        adView.setAdListener(new BannerAdListener(this, activity, bannerContainer, adView));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The custom small native (App_CustomNativeBannerStatus 1 and a custom ad to show), else the
     * container hides.
     */
    public void onBannerAdFailed(Activity activity, NativeAdLayout bannerContainer) {
        if (Ad_SharedPref.getInteger(AdConstValue.App_CustomNativeBannerStatus, 0) == 1 && !myCustomViewList.isEmpty()) {
            CustomViewModel customView = getMyCustomView();
            showCustomNative(activity, bannerContainer, R.layout.ad_custom_small_native, customView, customView.get_C_small_native_image());
        } else {
            bannerContainer.setVisibility(View.GONE);
        }
    }

    /*---------------------------Custom and more-apps ads----------------------------------------*/

    /**
     * The more-apps native of that size, filled from myMoreAppsList in turn; the install button
     * opens the app's store page. The container hides when the list is empty.
     */
    public static void showMoreAppsCustomNativeAd(Activity activity, NativeAdLayout nativeContainer, ImageView spaceImage, boolean showFbAction, int size) {
        spaceImage.setVisibility(View.GONE);
        if (myMoreAppsList.isEmpty()) {
            nativeContainer.setVisibility(View.GONE);
            return;
        }
        RedirectAppsModel app = myMoreAppsList.get(moreAppsIndex % myMoreAppsList.size());
        moreAppsIndex++;
        View view = activity.getLayoutInflater().inflate(size == NATIVE_BIG ? R.layout.ad_more_app_big_native_layout : R.layout.ad_more_app_med_native_layout, nativeContainer, false);
        ImageView logo = view.findViewById(R.id.adAppLogo);
        ImageView banner = view.findViewById(R.id.bannerImg);
        TextView name = view.findViewById(R.id.adTitle);
        TextView description = view.findViewById(R.id.adDic);
        RatingBar rating = view.findViewById(R.id.ad_stars);
        TextView install = view.findViewById(R.id.btnInstall);

        Glide.with(activity).load(app.getMy_appLogo()).into(logo);
        // Only the big layout has the banner image.
        if (banner != null) {
            Glide.with(activity).load(app.getMy_appBanner()).into(banner);
        }
        name.setText(app.getMy_appName());
        description.setText(app.getMy_appShortDesc());
        rating.setRating(Float.parseFloat(app.getMy_appRatting()));
        install.setOnClickListener(v -> {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getMy_appPkg())));
            } catch (ActivityNotFoundException ignore) {
            }
        });
        nativeContainer.removeAllViews();
        nativeContainer.addView(view);
        nativeContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The custom ads in turn for the splash and app-open screens; null when there are none.
     */
    public static CustomViewModel getMyCustomViewSplash() {
        if (myCustomViewList.isEmpty()) {
            return null;
        }
        CustomViewModel customView = myCustomViewList.get(customViewSplashIndex % myCustomViewList.size());
        customViewSplashIndex++;
        return customView;
    }

    /**
     * The custom ads in turn for interstitials and natives; null when there are none.
     */
    public static CustomViewModel getMyCustomView() {
        if (myCustomViewList.isEmpty()) {
            return null;
        }
        CustomViewModel customView = myCustomViewList.get(customViewIndex % myCustomViewList.size());
        customViewIndex++;
        return customView;
    }

    /*---------------------------Config data----------------------------------------*/

    // Each list is replaced by the array's items; their keys are the models' field names.

    public void SetRedirectAppsData(JSONArray jsonArray) {
        myRedirectAppsList = new ArrayList<>(Arrays.asList(new Gson().fromJson(jsonArray.toString(), RedirectAppsModel[].class)));
    }

    public void SetCustomViewData(JSONArray jsonArray) {
        myCustomViewList = new ArrayList<>(Arrays.asList(new Gson().fromJson(jsonArray.toString(), CustomViewModel[].class)));
    }

    public void SetAnimationViewData(JSONArray jsonArray) {
        myAnimationViewList = new ArrayList<>(Arrays.asList(new Gson().fromJson(jsonArray.toString(), AnimationViewModel[].class)));
    }

    public void SetMoreAppsCustomNativeData(JSONArray jsonArray) {
        myMoreAppsList = new ArrayList<>(Arrays.asList(new Gson().fromJson(jsonArray.toString(), RedirectAppsModel[].class)));
    }

    /*---------------------------Dialogs and links----------------------------------------*/

    /**
     * Not cancelable: the only control opens the url (the store page).
     */
    public void showUpdateDialog(String url, Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ad_installnewapp_dialog);
        dialog.findViewById(R.id.update).setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
        if (!activity.isFinishing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static void openChromeCustomTabUrl(Activity activity, String url) {
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.launchUrl(activity, Uri.parse(url));
    }

    /**
     * Called before opening device settings, so no app-open ad covers the return from them.
     */
    public static void markDeviceSettingShowing() {
        MyFileApp.isShowDeviceSetting = true;
    }
}
