/*
 * Gathers the string keys under which ad, rating, redirect, guide and screen settings are stored,
 * and each key's text is the same as its field name. Code reads and writes these settings through
 * Ad_SharedPref using the same key, as AdRedirectActivity does with Redirect_Skip. The fields are
 * static but not final, so assigning to one anywhere would change the key for every later caller.
 */
package com.jalmebex.myapp;

public class AdConstValue {


   /**
    * A key must be read with the same typed getter it was written with, because SharedPreferences
    * throws ClassCastException when the stored type differs; Redirect_Skip, for example, is read
    * as an integer.
    */
   public static String SystemOverlayDialog = "SystemOverlayDialog";
   public static String App_CustomAppOpenStatus = "App_CustomAppOpenStatus";
   public static String AnimationAdStatus = "AnimationAdStatus";
   public static String App_CustomAdStatus = "App_CustomAdStatus";
   /**
    * AdRedirectActivity reads this as an integer with default 0: a stored 1 makes back press
    * continue through BaseSplashActivity.MySplashCallBack, and any other value, or no value,
    * closes the app.
    */
   public static String Redirect_Skip = "Redirect_Skip";
   public static String App_RatingDialogCurrentCount = "App_RatingDialogCurrentCount"; //RatingCount
   public static String isRateDialogCheck = "isRateDialogCheck"; //Rating Dialog Check
   public static String isPlayStoreRateDialogCheck = "isPlayStoreRateDialogCheck";
   public static String App_LaunchScreen = "App_LaunchScreen"; //Launch Screen
   public static String RatingDialog_Count = "RatingDialog_Count"; //Rating Dialog Count
   public static String Show_Guide = "Show_Guide"; //Show Guide
   public static String Api_Token = "Api_Token";
   public static String Different_Channel_Url = "Different_Channel_Url";
   public static String BackTimer = "BackTimer";
   public static String BackClick = "BackClick";
   public static String ForwardTimer = "ForwardTimer";
   public static String ForwardClick = "ForwardClick";
   public static String Web_Video_Url = "Web_Video_Url";
   public static String isCheckPrivacy = "isCheckPrivacy";
   public static String PrivacyPolicy_URL = "PrivacyPolicy_URL";

   public static String Back_Inter_Status = "Back_Inter_Status";
   public static String Forward_Inter_Status = "Forward_Inter_Status";

   public static String Api_Application_Id = "Api_Application_Id";

   public static String app_nativeBGColor = "app_nativeBGColor";
   public static String app_nativeDisColor = "app_nativeDisColor";
   public static String app_nativeTitleColor = "app_nativeTitleColor";
   public static String App_MyAppCustAdStatus = "App_MyAppCustAdStatus";
   public static String app_spaceBoxColor = "app_spaceBoxColor";
   public static String App_CustomNativeBannerStatus = "App_CustomNativeBannerStatus";
   public static String app_nativeButtonColor = "app_nativeButtonColor";
   public static String app_nativeButtonTextColor = "app_nativeButtonTextColor";
   public static String Native_Banner_OnCreate_Resume_Status = "Native_Banner_OnCreate_Resume_Status";

   public static String AppOpen_Splash_Setting = "AppOpen_Splash_Setting";
   public static String isAdmobType = "isAdmobType";
   public static String AppOpen_Status = "AppOpen_Status";
   /**
    * AdMob_AppOpen and AdMob_AppOpen1, like the other pairs below that differ only by a trailing
    * 1, are separate keys, so using one in place of the other reads a different stored entry.
    */
   public static String AdMob_AppOpen = "AdMob_AppOpen";
   public static String Facebook_Interstitial = "Facebook_Interstitial";
   public static String Facebook_MediumNative = "Facebook_MediumNative";
   public static String AdMob_Native1 = "AdMob_Native1";
   public static String AdMob_Banner = "AdMob_Banner";
   public static String AdMob_Banner1 = "AdMob_Banner1";
   public static String Facebook_Native = "Facebook_Native";
   public static String App_ExcludedFunctionShowStatus = "App_ExcludedFunctionShowStatus";
   public static String Native_Timer = "Native_Timer";
   public static String App_RedirectStatus = "App_RedirectStatus";
   public static String Banner_Status = "Banner_Status";
   public static String Native_Button_Status = "Native_Button_Status";
   public static String Exit_Dialog_Ads_Status = "Exit_Dialog_Ads_Status";
   /**
    * Keys are case-sensitive, so app_adShowStatus and the App_ keys only match entries written
    * with exactly this spelling.
    */
   public static String app_adShowStatus = "app_adShowStatus";
   public static String isAllScreenCheck = "isAllScreenCheck";
   public static String AdMob_AppOpen1 = "AdMob_AppOpen1";
   public static String AdMob_Interstitial = "AdMob_Interstitial";
   public static String AdMob_Interstitial1 = "AdMob_Interstitial1";
   public static String Facebook_Banner = "Facebook_Banner";
   public static String App_Screen = "App_Screen";
   public static String AdMob_Native = "AdMob_Native";
   public static String Native_Status = "Native_Status";
   public static String App_CustomInterstitialStatus = "App_CustomInterstitialStatus";




}
