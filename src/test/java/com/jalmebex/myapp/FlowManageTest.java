/*
 * Drives the app's ad steps under Robolectric: FlowManage's interstitial step on forward and back
 * taps, the chain of interstitial ids that ends at CustomIntViewActivity, and the native and
 * banner containers with their fallbacks. Tests set values as server settings before launch or
 * through Ad_SharedPref afterwards, then tap views. step and back classify each tap by whether a
 * dialog is showing right after it, and started drains the activities started once the main looper
 * has idled one second. Click counts and timers carry over between calls within a test, so the
 * order of the assertions matters.
 */
package com.jalmebex.myapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.pellenex.livematch.tvshow.serial.webserieslive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import start.AppHost;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The interstitial step between screens and the native and banner ads, run in the app. */
@RunWith(RobolectricTestRunner.class)
public class FlowManageTest {
    /**
     * The started() list for one start of the TV guide, as List.toString prints it once the
     * package is stripped.
     */
    private static final String GUIDE = "[ELITE_Live_TVGuideActivity]";
    private Application app;

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    /** Launches with home first (consent stored, App_Screen without "1") and the given settings. */
    private Activity home(String... settings) {
        return AppOpenResumeTest.launch("0", settings);
    }

    /**
     * Taps the view: "now" when the step goes on at once, "ad" when its ad dialog shows and nothing
     * has started yet; then the screens started once the looper ran.
     */
    private String step(View view) {
        view.performClick();
        // A dialog showing right after the click is the ad; if an activity is already queued at
        // that moment, the step went on before the ad closed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String how = dialog == null || !dialog.isShowing() ? "now"
                : shadowOf(app).peekNextStartedActivity() == null ? "ad" : "ad, started early";
        return how + started();
    }

    private List<String> started() {
        // Idling one second lets delayed starts run after the ad; getNextStartedActivity pops each
        // queued intent, so a later call sees only newer starts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        List<String> names = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            // The greedy regex removes everything up to the last dot, for example "a.b.X" becomes
            // "X".
            names.add(intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        return names;
    }

    @Test
    public void forwardStepShowsTheInterstitialOnTheNthClickAndNotWithinTheTimer() {
        View guide = home().findViewById(R.id.BtnTVGuide);  // ForwardClick 2, ForwardTimer 10
        // With ForwardClick 2 the first tap goes on and the second shows the ad. Its dismissal
        // starts the 10-second timer, so the fourth tap is held back; after idling 10 seconds the
        // next second click shows the ad again.
        assertEquals("now" + GUIDE, step(guide));
        assertEquals("ad" + GUIDE, step(guide));
        assertEquals("now" + GUIDE, step(guide));
        assertEquals("now" + GUIDE, step(guide));  // second click, within the timer
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("ad" + GUIDE, step(guide));
    }

    /** One working link at a time: its ad shows (the timer starts at its dismissal) or the chain goes on. */
    private String chain(View guide, boolean admobFirst, String admob, String admob1, String facebook) {
        Ad_SharedPref.putBoolean(AdConstValue.isAdmobType, admobFirst);
        Ad_SharedPref.putString(AdConstValue.AdMob_Interstitial, admob);
        Ad_SharedPref.putString(AdConstValue.AdMob_Interstitial1, admob1);
        Ad_SharedPref.putString(AdConstValue.Facebook_Interstitial, facebook);
        // The timer starts when a shown ad is dismissed, so a change in frontAdsTimerStart tells a
        // shown ad apart from a chain that failed through.
        long timer = FlowManage.frontAdsTimerStart;
        String result = step(guide);
        return result + (FlowManage.frontAdsTimerStart != timer ? " shown" : "");
    }

    @Test
    public void chainFallsThroughAdMobAdMob1FacebookCustomScreenToTheCallback() {
        // ForwardClick 1 with ForwardTimer 0 lets each tap in this test reach the chain, and
        // app_customInterstitialStatus 0 keeps the custom screen out until it is switched on
        // below.
        View guide = home("ForwardClick", "1", "ForwardTimer", "0", "app_customInterstitialStatus", "0")
                .findViewById(R.id.BtnTVGuide);
        // Each call leaves exactly one id set: "a" in AdMob_Interstitial, then "b" in
        // AdMob_Interstitial1, then "c" in Facebook_Interstitial, and each one shows.
        assertEquals("ad" + GUIDE + " shown", chain(guide, true, "a", "", ""));
        assertEquals("ad" + GUIDE + " shown", chain(guide, true, "", "b", ""));
        assertEquals("ad" + GUIDE + " shown", chain(guide, true, "", "", "c"));
        // Off the AdMob-first path the chain starts at the "1" id; all failed, no custom screen.
        assertEquals("ad" + GUIDE, chain(guide, false, "a", "", ""));

        // With App_CustomInterstitialStatus on and every id empty, the chain ends at
        // CustomIntViewActivity instead of starting the guide.
        Ad_SharedPref.putInteger(AdConstValue.App_CustomInterstitialStatus, 1);
        assertEquals("ad[CustomIntViewActivity]", chain(guide, true, "", "", ""));
        // Opens the custom screen directly so its buttons can be checked: back starts nothing,
        // while ImgClose starts the guide and finishes the screen.
        Activity custom = AppHost.open(new Intent(RuntimeEnvironment.getApplication(), CustomIntViewActivity.class));
        custom.onBackPressed();
        assertEquals("[]", started().toString());
        custom.findViewById(com.jalmebex.myapp.R.id.ImgClose).performClick();
        assertEquals(GUIDE, started().toString());
        assertTrue(custom.isFinishing());
    }

    @Test
    public void offSwitchesAndOfflineGoOnAtOnce() {
        // Each switch is turned off and then restored before the next, so each "now" comes from a
        // single condition: Forward_Inter_Status 0, then app_adShowStatus 0, then no active
        // network.
        View guide = home("ForwardClick", "1").findViewById(R.id.BtnTVGuide);
        Ad_SharedPref.putInteger(AdConstValue.Forward_Inter_Status, 0);
        assertEquals("now" + GUIDE, step(guide));
        Ad_SharedPref.putInteger(AdConstValue.Forward_Inter_Status, 1);
        Ad_SharedPref.putInteger(AdConstValue.app_adShowStatus, 0);
        assertEquals("now" + GUIDE, step(guide));
        Ad_SharedPref.putInteger(AdConstValue.app_adShowStatus, 1);
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals("now" + GUIDE, step(guide));
    }

    /** Back on the TV guide: "now"/"ad" as in step, then whether the screen closed. */
    private String back(Activity screen) {
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // If the screen is already finishing while the dialog shows, it closed before the ad was
        // dismissed.
        String how = dialog == null || !dialog.isShowing() ? "now" : screen.isFinishing() ? "ad, closed early" : "ad";
        AppHost.settle();
        // " closed" is added when the back step has finished the screen once the looper settled.
        return how + (screen.isFinishing() ? " closed" : "");
    }

    private Activity openGuide(Activity home) {
        home.findViewById(R.id.BtnTVGuide).performClick();
        return AppHost.settle();
    }

    @Test
    public void backStepCountsClicksKeepsItsTimerAndFallsToTheCustomScreen() {
        // Forward_Inter_Status 0 keeps the tap that opens each guide free of ads, so only back
        // taps count toward BackClick 2 and the 60-second BackTimer.
        Activity home = home("Forward_Inter_Status", "0", "BackTimer", "60");  // BackClick 2
        assertEquals("now closed", back(openGuide(home)));
        assertEquals("ad closed", back(openGuide(home)));
        assertEquals("now closed", back(openGuide(home)));
        assertEquals("now closed", back(openGuide(home)));  // second click, within the timer
        // Once the timer has passed and the ids are emptied, the next back falls to
        // CustomIntViewActivity; closing that screen finishes the guide and leaves home on top.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        for (String key : new String[]{AdConstValue.AdMob_Interstitial, AdConstValue.AdMob_Interstitial1, AdConstValue.Facebook_Interstitial}) {
            Ad_SharedPref.putString(key, "");
        }
        Activity guide = openGuide(home);
        assertEquals("ad", back(guide));
        assertTrue(AppHost.top() instanceof CustomIntViewActivity);
        AppHost.top().findViewById(com.jalmebex.myapp.R.id.ImgClose).performClick();
        AppHost.settle();
        assertTrue(guide.isFinishing());
        assertSame(home, AppHost.top());
    }

    private static String text(Activity screen, int id) {
        View view = screen.findViewById(id);
        // A hidden container yields "hidden" instead of its text, which separates a switched-off
        // ad from an empty one.
        return view.getVisibility() == View.VISIBLE ? AppHost.visibleText(view) : "hidden";
    }

    @Test
    public void bannerOnPrivacyWithItsFallbacksAndNativeOnHomeAppear() {
        // No consent is stored, so the launch stops at the privacy screen that holds the banner
        // container.
        Activity privacy = AppHost.launch();
        assertEquals("admob-banner", text(privacy, R.id.llBannerAd));
        // With AdMob_Banner empty the reload falls back to the custom native banner;
        // App_CustomNativeBannerStatus 0 then hides the container.
        Ad_SharedPref.putString(AdConstValue.AdMob_Banner, "");
        AppHost.backgroundAndReturn();  // loaded again on resume (Native_Banner_OnCreate_Resume_Status 1)
        assertEquals("Ad | Sample Offer | Open", text(privacy, R.id.llBannerAd));
        Ad_SharedPref.putInteger(AdConstValue.App_CustomNativeBannerStatus, 0);
        AppHost.backgroundAndReturn();
        assertEquals("hidden", text(privacy, R.id.llBannerAd));
        // Ticking cb_check1 and then tapping tv_agree moves from the privacy screen to home, whose
        // native container shows the native ad.
        privacy.findViewById(R.id.cb_check1).performClick();
        privacy.findViewById(R.id.tv_agree).performClick();
        Activity home = AppHost.settle();
        assertEquals("Ad | admob-native | Install", text(home, R.id.native_container));
    }

    @Test
    public void nativeLoadsOnCreateOrOnResumeAsSet() {
        // With status 0 the native view stays the same object across a return; after it is set to
        // 1, a return loads a new view.
        Activity home = home("Native_Banner_OnCreate_Resume_Status", "0");
        ViewGroup container = home.findViewById(R.id.native_container);
        View ad = container.getChildAt(0);
        AppHost.backgroundAndReturn();
        assertSame(ad, container.getChildAt(0));
        Ad_SharedPref.putInteger(AdConstValue.Native_Banner_OnCreate_Resume_Status, 1);
        AppHost.backgroundAndReturn();
        assertNotSame(ad, container.getChildAt(0));
        assertEquals("Ad | admob-native | Install", text(home, R.id.native_container));
    }

    @Test
    public void nativeFallsToCustomNativeThenSpaceImageAndExitSheetShowsMoreApps() {
        // Both native ids are empty, so the container shows the custom native ad, which the exit
        // sheet below relies on together with Exit_Dialog_Ads_Status 2.
        Activity home = home("AdMob_Native", "", "AdMob_Native1", "", "Exit_Dialog_Ads_Status", "2");
        assertEquals("Ad | Sample Offer | Open", text(home, R.id.native_container));
        ((ViewGroup) home.findViewById(R.id.native_container)).getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.sampleoffer",
                shadowOf(app).getNextStartedActivity().getDataString());

        // With the custom native switched off, the container hides and native_space_img shows in
        // its place with a positive height and a solid color.
        Ad_SharedPref.putInteger(AdConstValue.App_CustomNativeBannerStatus, 0);
        AppHost.backgroundAndReturn();
        assertEquals("hidden", text(home, R.id.native_container));
        View space = home.findViewById(R.id.native_space_img);
        assertEquals(View.VISIBLE, space.getVisibility());
        assertTrue(space.getLayoutParams().height > 0);
        assertEquals(0xFFEEEEEE, ((ColorDrawable) space.getBackground()).getColor());

        home.onBackPressed();  // the store-review prompt, then the exit sheet
        AppHost.settle();
        // After settling, the latest dialog is the exit sheet; its btnInstall starts a market
        // intent for the app it lists.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.visibleText(sheet.findViewById(R.id.native_container)).startsWith("Sample Weather | Shows the weather"));
        sheet.findViewById(com.jalmebex.myapp.R.id.btnInstall).performClick();
        assertEquals("market://details?id=com.example.sampleweather", shadowOf(app).getNextStartedActivity().getDataString());
    }
}
