/*
 * Checks, under Robolectric through AppHost, what happens when the app comes back from the
 * background: either MyFileApp.appOpenAd is shown and replaced, or CustomAppOpenViewActivity opens
 * in its place. Each test boots AppHost before it runs and closes it afterwards. launch stores
 * privacy consent and App_Screen, plus any key/value settings, on AppHost.server before the app
 * starts, so the first screen depends on them. The tests compare the identity of the held ad and
 * of the top activity before and after AppHost.backgroundAndReturn to tell whether anything was
 * shown.
 */
package com.jalmebex.myapp;

import android.app.Activity;


import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity.ELITE_Live_MainActivity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_PermissionActivity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Utils.ELITE_AppSharedPref;
import com.pellenex.livematch.tvshow.serial.webserieslive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import start.AppHost;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The app-open ad, or the custom app-open screen, on a return from the background. */
@RunWith(RobolectricTestRunner.class)
public class AppOpenResumeTest {
    @Before
    public void setUp() throws Exception {
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    /** Launches past the privacy screen (consent stored) with App_Screen and the given settings. */
    static Activity launch(String appScreen, String... settings) {
        // init comes before putBoolean so the preferences are ready; storing isCheckPrivacy as
        // true is what lets launch go past the privacy screen.
        ELITE_AppSharedPref.init(RuntimeEnvironment.getApplication());
        ELITE_AppSharedPref.putBoolean(AdConstValue.isCheckPrivacy, true);
        AppHost.server.set("App_Screen", appScreen);
        // settings are alternating key/value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException at settings[i + 1]; for example ("ForwardClick", "1")
        // sets one key.
        for (int i = 0; i < settings.length; i += 2) {
            AppHost.server.set(settings[i], settings[i + 1]);
        }
        return AppHost.launch();
    }

    @Test
    public void appOpenAdShowsOnReturnButNotFromDeviceSettings() {
        // The permission screen opens while "modify system settings" is not granted.
        AppHost.grantWriteSettings(false);
        Activity permission = launch("2");
        assertTrue(permission instanceof ELITE_PermissionActivity);
        AppOpenAd loaded = MyFileApp.appOpenAd;  // preloaded after the splash's own app-open ad
        assertNotNull(loaded);
        permission.findViewById(R.id.llOverlay).performClick();  // opens the overlay settings
        // This first return comes from the overlay settings opened by the tap, so no ad may show;
        // assertSame proves the very same ad object is still held.
        AppHost.backgroundAndReturn();
        assertSame(loaded, MyFileApp.appOpenAd);
        // This second return is an ordinary one, so the ad shows; because a shown ad is replaced,
        // identity differs while a new ad is present, and the permission screen stays on top.
        AppHost.backgroundAndReturn();
        // Shown: dismissed, dropped and the next one loaded.
        assertNotSame(loaded, MyFileApp.appOpenAd);
        assertNotNull(MyFileApp.appOpenAd);
        assertSame(permission, AppHost.top());
    }

    @Test
    public void customAppOpenScreenWhenNoneLoadedNotOverAnInterstitialNorWhenSwitchedOff() {
        // Both app-open ids are empty, so no app-open ad can load and the return falls to the
        // custom app-open screen.
        Activity home = launch("0", "AdMob_AppOpen", "", "AdMob_AppOpen1", "", "ForwardClick", "1");
        assertTrue(home instanceof ELITE_Live_MainActivity);
        AppHost.backgroundAndReturn();
        assertTrue(AppHost.top() instanceof CustomAppOpenViewActivity);
        AppHost.top().findViewById(com.jalmebex.myapp.R.id.ll_continue_app).performClick();
        assertSame(home, AppHost.settle());

        // Emptying all three interstitial ids makes the TV-guide tap end at CustomIntViewActivity.
        for (String key : new String[]{AdConstValue.AdMob_Interstitial, AdConstValue.AdMob_Interstitial1, AdConstValue.Facebook_Interstitial}) {
            Ad_SharedPref.putString(key, "");
        }
        home.findViewById(R.id.BtnTVGuide).performClick();
        Activity custom = AppHost.settle();
        assertTrue(custom instanceof CustomIntViewActivity);
        // A return while the custom interstitial is on top must not put the custom app-open screen
        // over it.
        AppHost.backgroundAndReturn();
        assertSame(custom, AppHost.top());

        custom.findViewById(com.jalmebex.myapp.R.id.ImgClose).performClick();
        Activity guide = AppHost.settle();
        // App_CustomAppOpenStatus 0 switches the custom app-open screen off, so with no ad loaded
        // the return leaves the guide on top.
        Ad_SharedPref.putInteger(AdConstValue.App_CustomAppOpenStatus, 0);
        AppHost.backgroundAndReturn();
        assertSame(guide, AppHost.top());
    }
}
