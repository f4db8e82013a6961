/*
 * Runs the splash-screen startup chain that decides which ad, if any, appears before the app
 * continues. ADSinit either shows a retry dialog when offline or requests the app's settings, and
 * ConfigCallback passes the answer on through fetchRemoteConfig and proceedWithAdType into
 * MoveToNext. MoveToNext reads the flags stored in Ad_SharedPref and picks one route: the redirect
 * screen, an app-open ad, an AdMob or audience-network interstitial, a custom view, or no ad. A
 * failed load falls through a chain of steps: the second app-open unit, then the audience-network
 * interstitial, then a custom interstitial or MySplashCallBack. The static fields and MyFileApp's
 * showing flags are shared by all these static helpers, and settingsLauncher exists only after
 * onCreate has run.
 */
package com.jalmebex.myapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.JsonObject;
import com.jalmebex.myapp.AppSecure.CryptUtil;
import com.jalmebex.myapp.AppSecure.SecureText;

import quadatro.AppOpenLoadCallback;
import quadatro.InterstitialLoadCallback;
import quadatro.RemoteConfigCompleteListener;
import quadatro.RemoteConfigFailureListener;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;

public class BaseSplashActivity extends AppCompatActivity {
    /**
     * The offline retry dialog. It is static so that ConfigCallback and RetryClickListener can
     * create, test and dismiss the same instance, and each new dialog replaces the reference.
     */
    public static Dialog dialog;
    /**
     * The listener that MySplashCallBack notifies. Every entry point overwrites it with its own
     * listener first, so it always belongs to the most recent call.
     */
    public static getDataListner splashListener;
    /**
     * Registered in onCreate. Both retry handlers use it to open system settings while the device
     * is still offline.
     */
    public static ActivityResultLauncher<Intent> settingsLauncher;
    /**
     * Saved by ADSinit so that both retry paths can pass the same app id back in.
     */
    public static String Facebook_app_id = "";

    /**
     * With adloadSucess false, every ad is skipped and the flow goes straight to MySplashCallBack.
     * Otherwise a redirect status of 1 wins over all ads, and ads need app_adShowStatus 1. For
     * example, LaunchScreen 1, AppOpen_Status 1 and Splash_Setting 1 show an app-open ad. With
     * Splash_Setting 0 or 2, LaunchScreen 1 falls through to the custom-view check.
     */
    public static void MoveToNext(Activity activity, boolean adloadSucess, getDataListner listener) {
        splashListener = listener;
        if (adloadSucess) {
            if (Ad_SharedPref.getInteger(AdConstValue.App_RedirectStatus, 0) == 1) {
                // On the redirect route, neither listener is called from here. The flag is cleared
                // because no splash app-open ad will follow.
                MyFileApp.isSplashAppOpenIsShowing = false;
                activity.startActivity(new Intent(activity, AdRedirectActivity.class));
            } else {
                if (Ad_SharedPref.getInteger(AdConstValue.app_adShowStatus, 0) == 1) {
                    // Set before the routes are chosen. Every route except the app-open one clears
                    // it again.
                    MyFileApp.isSplashAppOpenIsShowing = true;
                    if (Ad_SharedPref.getInteger(AdConstValue.App_LaunchScreen, 0) == 1 && Ad_SharedPref.getInteger(AdConstValue.AppOpen_Status, 0) == 1 && (Ad_SharedPref.getInteger(AdConstValue.AppOpen_Splash_Setting, 0)) != 0 && (Ad_SharedPref.getInteger(AdConstValue.AppOpen_Splash_Setting, 0)) != 2) {
                        loadAndShowAppOpenQuadaTro(activity, listener);
                    } else if (Ad_SharedPref.getInteger(AdConstValue.App_LaunchScreen, 0) == 2) {
                        // No splash app-open ad on the interstitial routes: isInterstitialAdsShowing
                        // guards them, and their ends then preload the app-open ad.
                        MyFileApp.isSplashAppOpenIsShowing = false;
                        // When isAdmobType is set, the primary interstitial unit loads through
                        // InterstitialLoadCallback, and its failure comes back via
                        // onInterstitialAdFailedToLoad. Otherwise the flow goes straight to the
                        // secondary unit.
                        if (Ad_SharedPref.getBoolean(AdConstValue.isAdmobType, false)) {
                            AdRequest adRequest = new AdRequest.Builder().build();
                            InterstitialAd.load(activity, Ad_SharedPref.getString(AdConstValue.AdMob_Interstitial, ""), adRequest,
                                    new InterstitialLoadCallback(activity, listener));
                        } else {
                            showAdMobInterstitial(activity, listener);
                        }
                    } else if (Ad_SharedPref.getInteger(AdConstValue.App_LaunchScreen, 0) == 3) {
                        MyFileApp.isSplashAppOpenIsShowing = false;
                        showFacebookInterstitial(activity, listener);
                    } else if (Ad_SharedPref.getInteger(AdConstValue.App_CustomAdStatus, 0) == 1 && Ad_SharedPref.getInteger(AdConstValue.App_CustomAppOpenStatus, 0) == 1 && FlowManage.myCustomViewList.size() != 0) {
                        CustomViewModel mycustomViewSplash = FlowManage.getMyCustomViewSplash();
                        if (mycustomViewSplash != null) {
                            // splashListener here is the same object as listener, because it was
                            // assigned at the top of this method.
                            CustomAppOpenViewActivity.newIntent(activity, false, splashListener, mycustomViewSplash);
                        } else {
                            MyFileApp.isSplashAppOpenIsShowing = false;
                            MySplashCallBack(activity);
                        }
                    } else {
                        MyFileApp.isSplashAppOpenIsShowing = false;
                        MySplashCallBack(activity);
                    }
                } else {
                    MyFileApp.isSplashAppOpenIsShowing = false;
                    MySplashCallBack(activity);
                }
            }

        } else {
            // A failed config or parse still finishes the splash: it preloads the app-open ad and
            // reports success.
            MyFileApp.isSplashAppOpenIsShowing = false;
            MySplashCallBack(activity);
        }
    }

    /**
     * With isAdmobType set, it loads the primary app-open unit through AppOpenLoadCallback, whose
     * failure reaches onAppOpenAdFailedToLoad and then showAppOpenAd. Otherwise it starts at the
     * secondary unit.
     */
    public static void loadAndShowAppOpenQuadaTro(Activity activity, getDataListner listener) {
        if (Ad_SharedPref.getBoolean(AdConstValue.isAdmobType, false)) {
            AdRequest adRequestAppOpen = new AdRequest.Builder().build();
            AppOpenAd.load(activity, Ad_SharedPref.getString(AdConstValue.AdMob_AppOpen, ""), adRequestAppOpen,
                    new AppOpenLoadCallback(activity, listener));
        } else {
            showAppOpenAd(activity, listener);
        }
    }


    /**
     * Shared end of every route that shows no ad, and of routes whose ads failed. It preloads the
     * app-open ad for later use, then notifies splashListener. A null listener only skips the
     * notification.
     */
    public static void MySplashCallBack(Activity activity) {
        MyFileApp.AppOpenAdManager.loadAd(activity);
        if (splashListener != null) {
            splashListener.onSuccess();
        }
    }

    /**
     * Stores the activity and version in instance fields so that the settings-result callback in
     * onCreate can retry with the same values. Offline, it shows a non-cancelable retry dialog.
     * Online, it sends the config request, and ConfigCallback handles the reply asynchronously.
     */
    public void ADSinit(Activity activity, int currentVersion, String app_applicationId, String facebook_app_id, getDataListner listener) {
        mactivity = activity;
        mcversion = currentVersion;
        Facebook_app_id = facebook_app_id;
        splashListener = listener;
        if (!FlowManage.isNetworkAvailable(activity)) {
            dialog = new Dialog(activity);
            dialog.setCancelable(false);
            View inflate = getLayoutInflater().inflate(R.layout.ad_retry_layout, null);
            dialog.setContentView(inflate);
            ImageView imageView = inflate.findViewById(R.id.retry_buttton);
            // Showing a dialog on a finishing activity's window fails on Android, so in that case
            // the dialog is only built.
            if (!activity.isFinishing()) {
                dialog.show();
            }
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry goes ahead only while the dialog is still showing, so a second tap
                    // after dismissal does nothing. It passes the stored
                    // FlowManage.app_applicationId as text in place of the original
                    // app_applicationId argument.
                    if (FlowManage.isNetworkAvailable(BaseSplashActivity.this)) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                            ADSinit(activity, currentVersion, String.valueOf(FlowManage.app_applicationId), Facebook_app_id, listener);
                        }
                    } else {
                        // Still offline: it opens system settings, and on return the onCreate
                        // callback checks the network again.
                        Intent panelIntent = new Intent(Settings.ACTION_SETTINGS);
                        settingsLauncher.launch(panelIntent);
                    }
                }
            });
        } else {
            // The install type defaults to "1" until ConfigCallback saves "2" after a usable
            // response.
            SharedPreferences preferences = getSharedPreferences("INSTALL-TYPE", MODE_PRIVATE);
            FlowManage.installType = preferences.getString("INSTALL", "1");
            APIInterface apiInterface = null;
            // The second argument to APIClient.getClient is built at runtime by applying
            // CryptUtil.decrypt, EncryptToFinalTransferText and SecureText.decrypt, from the
            // inside out, to an embedded string, with the word resource as the SecureText key.
            SecureText secureText = new SecureText(getApplicationContext(), getResources().getString(R.string.word));
            try {
                apiInterface = APIClient.getClient(getApplicationContext().getPackageName(), secureText.decrypt(this, secureText.EncryptToFinalTransferText(CryptUtil.decrypt(this, "L49xqCZvk+ubMQkSilcQz2TN/a0GJfTjdBBInvl5TavoMBhmv53Oqg==")))).create(APIInterface.class);
            } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidAlgorithmParameterException |
                     InvalidKeyException | BadPaddingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The request sends the application id, the package name, the install type and the
            // literal "release".
            Call<JsonObject> call = apiInterface.doCall(app_applicationId, getApplicationContext().getPackageName(), FlowManage.installType, "release");
            call.enqueue(new ConfigCallback(this, currentVersion, activity, facebook_app_id, listener));
        }
    }

    /**
     * Sets a minimum fetch interval of 3600 seconds, so for an hour after a fetch,
     * fetchAndActivate works from cached values. Both listeners receive the same splash activity,
     * config JSON and listener. The completion listener is tied to the activity, so Play services
     * drops it when that activity stops.
     */
    public static void fetchRemoteConfig(BaseSplashActivity splashActivity, Activity activity, JSONObject jsonObject, getDataListner listener) {
        splashListener = listener;
        final FirebaseRemoteConfig mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.fetchAndActivate().addOnFailureListener(new RemoteConfigFailureListener(splashActivity, activity, jsonObject, listener)).addOnCompleteListener(activity, new RemoteConfigCompleteListener(splashActivity, activity, jsonObject, listener));
    }

    /**
     * Stores whether AdMob units load first, copies every ad unit id from the config, and loads
     * the optional lists whose flags ConfigCallback stored. It then enters MoveToNext with
     * success. Any missing key throws JSONException, which leads to MoveToNext with failure and a
     * toast. Values written before the failing key stay stored.
     */
    public static void proceedWithAdType(BaseSplashActivity splashActivity, Activity activity, JSONObject jsonObject, String currentAdType, getDataListner listener) {
        splashListener = listener;
        try {
            // The match ignores case, so "admob" and "ADMOB" both count if they equal
            // FlowManage.ADMOB_1 apart from case.
            if (currentAdType.equalsIgnoreCase(FlowManage.ADMOB_1)) {
                Ad_SharedPref.putBoolean(AdConstValue.isAdmobType, true);
            } else {
                Ad_SharedPref.putBoolean(AdConstValue.isAdmobType, false);
            }

            MyFileApp.isSplashAppOpenIsShowing = true;
            // The ids ending in 1 are the secondary units that showAppOpenAd and
            // showAdMobInterstitial load. The unsuffixed ids are loaded first, and only when
            // isAdmobType is true.
            Ad_SharedPref.putString(AdConstValue.AdMob_AppOpen1, jsonObject.getString("AdMob_AppOpen1"));
            Ad_SharedPref.putString(AdConstValue.AdMob_Interstitial1, jsonObject.getString("AdMob_Interstitial1"));
            Ad_SharedPref.putString(AdConstValue.AdMob_Banner1, jsonObject.getString("AdMob_Banner1"));
            Ad_SharedPref.putString(AdConstValue.AdMob_Native1, jsonObject.getString("AdMob_Native1"));
            Ad_SharedPref.putString(AdConstValue.AdMob_AppOpen, jsonObject.getString("AdMob_AppOpen"));
            Ad_SharedPref.putString(AdConstValue.AdMob_Interstitial, jsonObject.getString("AdMob_Interstitial"));
            Ad_SharedPref.putString(AdConstValue.AdMob_Banner, jsonObject.getString("AdMob_Banner"));
            Ad_SharedPref.putString(AdConstValue.AdMob_Native, jsonObject.getString("AdMob_Native"));
            Ad_SharedPref.putString(AdConstValue.Facebook_Interstitial, jsonObject.getString("Facebook_Interstitial"));
            Ad_SharedPref.putString(AdConstValue.Facebook_Banner, jsonObject.getString("Facebook_Banner"));
            Ad_SharedPref.putString(AdConstValue.Facebook_Native, jsonObject.getString("Facebook_Native"));
            Ad_SharedPref.putString(AdConstValue.Facebook_MediumNative, jsonObject.getString("Facebook_MediumNative"));

            // Each list is read only when its flag is 1. A flag of 1 with a missing array key
            // jumps to the catch below.
            if (Ad_SharedPref.getInteger(AdConstValue.App_RedirectStatus, 0) == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("myAppAd");
                FlowManage.getInstance(activity).SetRedirectAppsData(jsonArray);
            }
            if (Ad_SharedPref.getInteger(AdConstValue.App_CustomAdStatus, 0) == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("app_customAdData");
                FlowManage.getInstance(activity).SetCustomViewData(jsonArray);
            }
                /* custom animation ads */
            if (Ad_SharedPref.getInteger(AdConstValue.AnimationAdStatus, 0) == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("animationAdData");
                FlowManage.getInstance(activity).SetAnimationViewData(jsonArray);
            }
                /* append the my app list to flow */
            if (Ad_SharedPref.getInteger(AdConstValue.App_MyAppCustAdStatus, 0) == 1) {
                JSONArray jsonArray = jsonObject.getJSONArray("myAppCustomeAd");
                FlowManage.getInstance(activity).SetMoreAppsCustomNativeData(jsonArray);
            }

            // MoveToNext runs only after every required key has been read and stored.
            MoveToNext(activity, true, listener);
        } catch (Exception e) {
            e.printStackTrace();
            MoveToNext(activity, false, listener);
            // The toast shows the exception message, with the empty-string prefix turning a null
            // message into the text "null".
            Toast.makeText(splashActivity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Load failure on the AdMob-first app-open path (AppOpenLoadCallback): falls back as a failed
     * show does, through showAppOpenAd.
     */
    public static void onAppOpenAdFailedToLoad(Activity activity, getDataListner listener) {
        showAppOpenAd(activity, listener);
    }

    /**
     * Load failure on the AdMob-first interstitial path (InterstitialLoadCallback): falls back as a
     * failed show does, through showAdMobInterstitial.
     */
    public static void onInterstitialAdFailedToLoad(Activity activity, getDataListner listener) {
        showAdMobInterstitial(activity, listener);
    }

    /**
     * The activity and listener that SplashAdCallback carries.
     */
    public static final class AppOpenLoadListener {
        public final Activity activity;
        public final getDataListner listener;

        public AppOpenLoadListener(Activity activity, getDataListner listener) {
            this.activity = activity;
            this.listener = listener;
        }
    }

    /**
     * The activity and listener that SplashInterstitialLoadCallback carries.
     */
    public static final class InterstitialLoadListener {
        public final Activity activity;
        public final getDataListner listener;

        public InterstitialLoadListener(Activity activity, getDataListner listener) {
            this.activity = activity;
            this.listener = listener;
        }
    }

    /*---------------------------Appopen Staff----------------------------------------*/
    public static void showAppOpenAd(Activity activity, getDataListner listener) {
        // Always loads the secondary app-open unit, whatever isAdmobType says. The ad is shown as
        // soon as it loads, and SplashAdCallback, which wraps this activity and listener, then
        // takes its full-screen events.
        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenAd.load(activity, Ad_SharedPref.getString(AdConstValue.AdMob_AppOpen1, ""), adRequest, new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                        appOpenAd.show(activity);
                        appOpenAd.setFullScreenContentCallback(new SplashAdCallback(new AppOpenLoadListener(activity, listener)));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed app-open load means no app-open ad is on screen, so the flag is
                        // cleared before the interstitial fallback.
                        MyFileApp.isSplashAppOpenIsShowing = false;
                        showFacebookInterstitial(activity, listener);
                        /*Facebook Ad Work*/
                    }
                }
        );
    }

    /**
     * Loads an audience-network interstitial and shows it as soon as it loads, marking an
     * interstitial as showing. On dismissal it preloads the app-open ad and calls the listener it
     * was given directly. On error it calls MySplashCallBack, which uses splashListener instead.
     * On paths entered through MoveToNext, those two listeners are the same object.
     */
    public static void showFacebookInterstitial(Activity activity, getDataListner listener) {
        com.facebook.ads.InterstitialAd interstitialAd;
        interstitialAd = new com.facebook.ads.InterstitialAd(activity, Ad_SharedPref.getString(AdConstValue.Facebook_Interstitial, ""));
        com.facebook.ads.InterstitialAdListener interstitialAdListener = new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                MyFileApp.isInterstitialAdsShowing = false;
                MyFileApp.AppOpenAdManager.loadAd(activity);
                listener.onSuccess();
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // The custom interstitial needs both custom flags at 1 and a non-empty custom view
                // list. getMyCustomView can still return null, and that case ends at
                // MySplashCallBack.
                if (Ad_SharedPref.getInteger(AdConstValue.App_CustomAdStatus, 0) == 1 && Ad_SharedPref.getInteger(AdConstValue.App_CustomInterstitialStatus, 0) == 1 && FlowManage.myCustomViewList.size() != 0) {
                    CustomViewModel myCustomView = FlowManage.getMyCustomView();
                    if (myCustomView != null) {
                        MyFileApp.isInterstitialAdsShowing = true;
                        CustomIntViewActivity.newIntent(activity, listener, myCustomView);
                    } else {
                        MyFileApp.isInterstitialAdsShowing = false;
                        MySplashCallBack(activity);
                    }
                } else {
                    MyFileApp.isInterstitialAdsShowing = false;
                    MySplashCallBack(activity);
                }

            }

            @Override
            public void onAdLoaded(Ad ad) {
                MyFileApp.isInterstitialAdsShowing = true;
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
     * Loads the secondary interstitial unit. The showing flag is set only once the ad has loaded,
     * so a load failure can go straight to the audience-network fallback without resetting
     * anything.
     */
    public static void showAdMobInterstitial(Activity activity, getDataListner listener) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, Ad_SharedPref.getString(AdConstValue.AdMob_Interstitial1, ""), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                MyFileApp.isInterstitialAdsShowing = true;
                interstitialAd.show(activity);
                interstitialAd.setFullScreenContentCallback(new SplashInterstitialLoadCallback(new InterstitialLoadListener(activity, listener)));
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                showFacebookInterstitial(activity, listener);
            }
        });
    }

    public Activity mactivity;
    /**
     * Read by the settings-result callback when it retries ADSinit.
     */
    public int mcversion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // androidx requires registerForActivityResult to run before the activity is started, so it
        // is done here. Subclasses must call super.onCreate before any retry path is used. On
        // return from settings, it retries when online and the retry dialog is still up; otherwise
        // it shows a toast. Any exception in the callback is swallowed.
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                try {
                    {
                        if (FlowManage.isNetworkAvailable(BaseSplashActivity.this)) {
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                                // This retry uses this activity instance, the saved version, and
                                // the static app id and listener.
                                ADSinit(BaseSplashActivity.this, mcversion, String.valueOf(FlowManage.app_applicationId), Facebook_app_id, splashListener);
                            }
                        } else {
                            Toast.makeText(BaseSplashActivity.this, "Check Again internet still not connected..", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
