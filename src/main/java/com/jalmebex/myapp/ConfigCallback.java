/*
 * Handles the reply to the settings request that ADSinit sends. A body with "data" is parsed. If
 * the server's update-dialog flag is 1 and its version code is higher than the running one, only
 * an update dialog is shown. Otherwise every setting is written to Ad_SharedPref, the Facebook SDK
 * is initialized, the install type "2" is saved and fetchRemoteConfig continues the chain. A
 * missing key or a bad number leads to MoveToNext with failure. onFailure shows a retry dialog
 * wired to RetryClickListener when offline, and otherwise also skips the ads.
 */
package com.jalmebex.myapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.gson.JsonObject;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ConfigCallback implements Callback<JsonObject> {
    /**
     * Kept public and final so that RetryClickListener can rerun ADSinit with the same arguments.
     */
    public final BaseSplashActivity splashActivity;
    public final int currentVersion;
    public final Activity activity;
    public final String facebookAppId;
    public final getDataListner listener;

    public ConfigCallback(BaseSplashActivity splashActivity, int currentVersion, Activity activity, String facebookAppId, getDataListner listener) {
        this.splashActivity = splashActivity;
        this.currentVersion = currentVersion;
        this.activity = activity;
        this.facebookAppId = facebookAppId;
        this.listener = listener;
    }

    @Override
    public final void onResponse(@NonNull Call<JsonObject> call, @NonNull Response<JsonObject> response) {
        try {

            {
                // An error answer has no body: it goes on as a failed request, as does an answer
                // without data.
                if (response.body() == null || !response.body().has("data")) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // Set in memory before any parsing, so even the update-dialog path leaves
                // installType as "2" for this process.
                FlowManage.installType = "2";
                // The status value is read and thrown away; only the presence of "data" decides
                // how things go on.
                response.body().get("status").getAsBoolean();
                // The Gson element is re-serialized and parsed with org.json. Its getString turns
                // numbers into text, so numeric fields can be sent either as numbers or as
                // strings.
                JSONObject jsonObject = new JSONObject(response.body().get("data").toString());
                // An empty string counts as 0, so "" gives 0 and "1" gives 1. Only this field,
                // app_versionCode and app_applicationId get this guard.
                FlowManage.app_updateAppDialogStatus = Integer.parseInt(jsonObject.getString("app_updateAppDialogStatus").isEmpty() ? "0" : jsonObject.getString("app_updateAppDialogStatus"));
                FlowManage.app_versionCode = jsonObject.getString("app_versionCode").isEmpty() ? "0" : jsonObject.getString("app_versionCode");
                boolean appUpdate = false;
                // For example, with the flag at 1, a server version of "25" and a current version
                // of 24, the update dialog is shown. A version of "abc" is caught here, which
                // leaves appUpdate false so that normal setup goes on.
                if (FlowManage.app_updateAppDialogStatus == 1) {
                    try {
                        int app_versionCode = Integer.parseInt(FlowManage.app_versionCode);
                        if (this.currentVersion < app_versionCode) {
                            appUpdate = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (appUpdate) {
                    // The update route stores no ad settings and calls no listener from here, so
                    // the splash chain stops at the dialog.
                    FlowManage.getInstance(this.splashActivity).showUpdateDialog("https://play.google.com/store/apps/details?id=" + this.activity.getPackageName(), this.splashActivity);
                } else {
                    FlowManage.app_applicationId = Integer.parseInt(jsonObject.getString("app_applicationId").isEmpty() ? "0" : jsonObject.getString("app_applicationId"));
                    Ad_SharedPref.putInteger(AdConstValue.app_adShowStatus, Integer.parseInt(jsonObject.getString("app_adShowStatus").isEmpty() ? "0" : jsonObject.getString("app_adShowStatus")));
                    // From here on there is no empty-string guard. An empty or non-numeric value
                    // throws NumberFormatException and goes to the catch, and the keys written
                    // before it stay stored.
                    Ad_SharedPref.putInteger(AdConstValue.App_LaunchScreen, Integer.parseInt(jsonObject.getString("App_LaunchScreen")));
                    Ad_SharedPref.putInteger(AdConstValue.AppOpen_Status, Integer.parseInt(jsonObject.getString("AppOpen_Status")));
                    Ad_SharedPref.putInteger(AdConstValue.AppOpen_Splash_Setting, Integer.parseInt(jsonObject.getString("AppOpen_Splash_Setting")));
                    Ad_SharedPref.putInteger(AdConstValue.Forward_Inter_Status, Integer.parseInt(jsonObject.getString("Forward_Inter_Status")));
                    Ad_SharedPref.putInteger(AdConstValue.ForwardClick, Integer.parseInt(jsonObject.getString("ForwardClick")));
                    Ad_SharedPref.putInteger(AdConstValue.ForwardTimer, Integer.parseInt(jsonObject.getString("ForwardTimer")));
                    Ad_SharedPref.putInteger(AdConstValue.Back_Inter_Status, Integer.parseInt(jsonObject.getString("Back_Inter_Status")));
                    Ad_SharedPref.putInteger(AdConstValue.BackClick, Integer.parseInt(jsonObject.getString("BackClick")));
                    Ad_SharedPref.putInteger(AdConstValue.BackTimer, Integer.parseInt(jsonObject.getString("BackTimer")));
                    Ad_SharedPref.putInteger(AdConstValue.Native_Status, Integer.parseInt(jsonObject.getString("Native_Status")));
                    Ad_SharedPref.putInteger(AdConstValue.Native_Timer, Integer.parseInt(jsonObject.getString("Native_Timer")));
                    Ad_SharedPref.putInteger(AdConstValue.Banner_Status, Integer.parseInt(jsonObject.getString("Banner_Status")));
                    Ad_SharedPref.putString(AdConstValue.PrivacyPolicy_URL, jsonObject.getString("PrivacyPolicy_URL"));
                    Ad_SharedPref.putInteger(AdConstValue.RatingDialog_Count, Integer.parseInt(jsonObject.getString("RatingDialog_Count")));
                    Ad_SharedPref.putInteger(AdConstValue.Native_Banner_OnCreate_Resume_Status, Integer.parseInt(jsonObject.getString("Native_Banner_OnCreate_Resume_Status")));
                    Ad_SharedPref.putString(AdConstValue.app_nativeBGColor, jsonObject.getString("app_nativeBGColor"));
                    Ad_SharedPref.putString(AdConstValue.app_nativeTitleColor, jsonObject.getString("app_nativeTitleColor"));
                    Ad_SharedPref.putString(AdConstValue.app_nativeDisColor, jsonObject.getString("app_nativeDisColor"));
                    Ad_SharedPref.putString(AdConstValue.app_nativeButtonColor, jsonObject.getString("app_nativeButtonColor"));
                    Ad_SharedPref.putString(AdConstValue.app_nativeButtonTextColor, jsonObject.getString("app_nativeButtonTextColor"));
                    Ad_SharedPref.putString(AdConstValue.app_spaceBoxColor, jsonObject.getString("app_spaceBoxColor"));
                    Ad_SharedPref.putString(AdConstValue.App_Screen, jsonObject.getString("App_Screen"));
                    // The JSON keys here start in lower case while the preference constants do
                    // not. Each key must match the server's spelling exactly, or JSONException is
                    // thrown.
                    Ad_SharedPref.putInteger(AdConstValue.App_CustomAdStatus, Integer.parseInt(jsonObject.getString("app_customAdStatus")));
                    Ad_SharedPref.putInteger(AdConstValue.App_CustomAppOpenStatus, Integer.parseInt(jsonObject.getString("app_customAppOpenStatus")));
                    Ad_SharedPref.putInteger(AdConstValue.App_CustomInterstitialStatus, Integer.parseInt(jsonObject.getString("app_customInterstitialStatus")));
                    Ad_SharedPref.putInteger(AdConstValue.App_CustomNativeBannerStatus, Integer.parseInt(jsonObject.getString("app_customNativeBannerStatus")));
                    Ad_SharedPref.putInteger(AdConstValue.Native_Button_Status, Integer.parseInt(jsonObject.getString("Native_Button_Status")));
                    Ad_SharedPref.putInteger(AdConstValue.AnimationAdStatus, Integer.parseInt(jsonObject.getString("animationAdStatus")));
                    Ad_SharedPref.putInteger(AdConstValue.App_RedirectStatus, Integer.parseInt(jsonObject.getString("app_redirectStatus")));
                    Ad_SharedPref.putInteger(AdConstValue.Redirect_Skip, Integer.parseInt(jsonObject.getString("Redirect_Skip")));
                    Ad_SharedPref.putInteger(AdConstValue.App_MyAppCustAdStatus, Integer.parseInt(jsonObject.getString("app_myAppCustAdStatus")));
                    Ad_SharedPref.putInteger(AdConstValue.SystemOverlayDialog, Integer.parseInt(jsonObject.getString("SystemOverlayDialog")));
                    Ad_SharedPref.putInteger(AdConstValue.Exit_Dialog_Ads_Status, Integer.parseInt(jsonObject.getString("Exit_Dialog_Ads_Status")));
                    Ad_SharedPref.putInteger(AdConstValue.App_ExcludedFunctionShowStatus, Integer.parseInt(jsonObject.getString("app_ExcludedfunctionShowStatus")));
                    Ad_SharedPref.putInteger(AdConstValue.Show_Guide, Integer.parseInt(jsonObject.getString("Show_Guide")));

                    // These strings are stored exactly as received, with no check.
                    Ad_SharedPref.putString(AdConstValue.Web_Video_Url, jsonObject.getString("Web_Video_Url"));
                    Ad_SharedPref.putString(AdConstValue.Different_Channel_Url, jsonObject.getString("Different_Channel_Url"));
                    Ad_SharedPref.putString(AdConstValue.Api_Token, jsonObject.getString("Api_Token"));
                    Ad_SharedPref.putString(AdConstValue.Api_Application_Id, jsonObject.getString("Api_Application_Id"));


                    // The SDK is started with the app id passed into ADSinit, and only on the
                    // non-update path, before the remote-config step.
                    FacebookSdk.setApplicationId(this.facebookAppId);
                    FacebookSdk.sdkInitialize(this.activity);
                    AppEventsLogger.activateApp(this.activity);
                    // Storing "2" makes later ADSinit calls send "2" instead of the default "1".
                    SharedPreferences.Editor editor = this.splashActivity.getSharedPreferences("INSTALL-TYPE", Context.MODE_PRIVATE).edit();
                    editor.putString("INSTALL", "2");
                    editor.apply();
                    BaseSplashActivity.fetchRemoteConfig(this.splashActivity, this.activity, jsonObject, this.listener);
                }
            }
            // Without this return, normal completion would run into the failure handling below.
            return;
        } catch (JSONException | NumberFormatException e) {
            // A missing key or a value that is not a number skips all ads rather than leaving the
            // splash waiting.
            BaseSplashActivity.MoveToNext(this.activity, false, this.listener);
            e.printStackTrace();
            Toast.makeText(this.splashActivity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Also reached from onResponse when the body is missing or has no data. Only when offline does
     * it show a retry dialog; any failure while online finishes the splash without ads.
     */
    @Override
    public final void onFailure(@NonNull Call<JsonObject> call, @NonNull Throwable t) {

        if (!FlowManage.isNetworkAvailable(this.splashActivity)) {
            // It replaces the shared static dialog, which RetryClickListener and the
            // settings-result callback both check and dismiss.
            BaseSplashActivity.dialog = new Dialog(activity);
            BaseSplashActivity.dialog.setCancelable(false);
            View inflate = this.splashActivity.getLayoutInflater().inflate(R.layout.ad_retry_layout, null);

            BaseSplashActivity.dialog.setContentView(inflate);
            ImageView imageViewRetry = inflate.findViewById(R.id.retry_buttton);
            BaseSplashActivity.dialog.show();
            Window window = BaseSplashActivity.dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The listener keeps this callback so that it can reuse its stored activity, version
            // and listener on retry.
            imageViewRetry.setOnClickListener(new RetryClickListener(this));
        } else {
            BaseSplashActivity.MoveToNext(this.activity, false, this.listener);
        }
    }
}
