/*
 * Drives the onboarding screens in Robolectric, with a fresh AppHost booted for each test. Its
 * server value App_Screen and the stored preferences decide which screens appear. Each test walks
 * a path with tap(), which returns the activity in front afterward, and checks both what is on
 * screen and the intents the app starts. nextStarted() pulls started intents off the application's
 * queue one at a time, so each check uses up the intent it reads. The last test calls
 * openNextScreen directly over a table of stored states to pin down where each step leads.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmebex.myapp.AdConstValue;
import com.jalmebex.myapp.Ad_SharedPref;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity.ELITE_Live_MainActivity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV.ELITE_Live_Live_Channel_Activity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Utils.ELITE_AppSharedPref;
import com.pellenex.livematch.tvshow.serial.webserieslive.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import start.AppHost;

import static com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity.HomeGuideTest.tap;
import static listeners.AgreeClickListener.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Privacy consent, the overlay permission screen, the intro, and where each goes next. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    /**
     * The application shared by all the helpers: its shadow queues started activities, and it
     * resolves colors.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test works on its own booted host; tearDown closes it
        // afterward.
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns and gives null when none
     * is queued, so the next call sees the next start.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Resolves a color resource to the int value that getCurrentTextColor returns, so the two can
     * be compared directly.
     */
    private int color(int id) {
        return app.getColor(id);
    }

    @Test
    public void privacyConsent() {
        ELITE_Privacy_Policy_Activity privacy = (ELITE_Privacy_Policy_Activity) AppHost.launch();
        // Tapping the policy text opens a link made of the test server's base URL plus "privacy".
        privacy.privacyText.performClick();
        Intent link = nextStarted();
        assertEquals(AppHost.server.baseUrl() + "privacy", link.getDataString());

        // With the box unchecked, the agree button shows the primary color on the pressed
        // background. Tapping it keeps the privacy screen in front and shows a toast.
        assertEquals(color(R.color.elite_live_color_primary), privacy.agreeButton.getCurrentTextColor());
        assertEquals(R.drawable.elite_bg_btn_pressed, shadowOf(privacy.agreeButton.getBackground()).getCreatedFromResId());
        assertSame(privacy, tap(R.id.tv_agree));
        assertEquals("Please accept the privacy policy to continue", ShadowToast.getTextOfLatestToast());

        // Checking the box turns the button white on the normal background and the label to
        // txt_privacy_dic. Unchecking restores txt_privacy, and the third click leaves the box
        // checked before agree.
        privacy.checkBox.performClick();
        assertEquals(color(R.color.elite_live_white), privacy.agreeButton.getCurrentTextColor());
        assertEquals(R.drawable.elite_bg_btn_normal, shadowOf(privacy.agreeButton.getBackground()).getCreatedFromResId());
        assertEquals(color(R.color.txt_privacy_dic), privacy.checkText.getCurrentTextColor());
        privacy.checkBox.performClick();
        assertEquals(color(R.color.txt_privacy), privacy.checkText.getCurrentTextColor());
        privacy.checkBox.performClick();
        assertTrue(tap(R.id.tv_agree) instanceof ELITE_Live_MainActivity);

        // App_Screen "1" shows the screen on every start, with the stored consent locked in.
        privacy = (ELITE_Privacy_Policy_Activity) AppHost.restart();
        // The consent from the first run comes back checked and disabled, so agree works without
        // touching the box.
        assertTrue(privacy.checkBox.isChecked());
        assertFalse(privacy.checkBox.isEnabled());
        assertTrue(tap(R.id.tv_agree) instanceof ELITE_Live_MainActivity);
    }

    @Test
    public void permissionScreen() {
        // App_Screen "2" routes privacy to the overlay permission screen; write-settings access is
        // also refused.
        AppHost.server.set("App_Screen", "2");
        AppHost.grantWriteSettings(false);
        AppHost.launch();
        // The consent box has to be checked before agree moves on.
        tap(R.id.cb_check1);
        ELITE_PermissionActivity screen = (ELITE_PermissionActivity) tap(R.id.tv_agree);
        TextView state = screen.findViewById(R.id.txtSystemOverlay);
        assertEquals("Not permitted", state.getText().toString());
        assertEquals("Allow Permission", screen.allowPermissionText.getText().toString());

        // The button opens the system overlay settings for this app, addressed as a package: URI.
        screen.allowPermissionText.performClick();
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // After the overlay grant, going to the background and back makes the screen read the
        // permission again. It then shows "Permitted" and the check image, and the button becomes
        // "Next".
        ShadowSettings.setCanDrawOverlays(true);
        AppHost.backgroundAndReturn();
        assertEquals("Permitted", state.getText().toString());
        assertEquals(View.VISIBLE, screen.overlayCheckImage.getVisibility());
        assertEquals("Next", screen.allowPermissionText.getText().toString());
        assertTrue(tap(R.id.tv_allow_permission) instanceof ELITE_Live_MainActivity);
    }

    @Test
    public void intro() {
        // App_Screen "3" routes privacy to the three-page intro.
        AppHost.server.set("App_Screen", "3");
        AppHost.launch();
        tap(R.id.cb_check1);
        ELITE_SwipeScreenActivity intro = (ELITE_SwipeScreenActivity) tap(R.id.tv_agree);
        // Expected button labels for pages 0 and 1. Page 2 shows the start button instead, so no
        // label is read there.
        String[] labels = {"Next", "Continue"};
        ViewGroup dots = (ViewGroup) intro.dotsIndicator.getChildAt(0);
        // Each pass lets one page settle, checks it, and on pages 0 and 1 clicks next to go on.
        for (int page = 0; page < 3; page++) {
            // Robolectric draws no frames: drive the pager's page scroll as the display would.
            for (int frame = 0; frame < 60; frame++) {
                // 60 frames of 16 ms give each page scroll about 960 ms of looper time to finish
                // before the page is read.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                intro.viewPager.computeScroll();
            }
            assertEquals(page, intro.viewPager.getCurrentItem());
            // Each dot is compared with the next one, wrapping from 2 to 0, and only the selected
            // dot is wider than its neighbour. On page 1: dot 0 against 1 is false, dot 1 against
            // 2 is true, dot 2 against 0 is false.
            for (int dot = 0; dot < 3; dot++) {
                // The selected dot is the wide one.
                assertEquals(dot == page, dots.getChildAt(dot).getWidth() > dots.getChildAt((dot + 1) % 3).getWidth());
            }
            if (page < 2) {
                assertEquals(labels[page], intro.nextText.getText().toString());
                intro.nextText.performClick();
            }
        }
        assertEquals(View.VISIBLE, intro.startAppText.getVisibility());
        assertTrue(tap(R.id.tv_startapp) instanceof ELITE_Live_MainActivity);
        // Once the intro is finished, a restart goes straight to the main screen.
        assertTrue(AppHost.restart() instanceof ELITE_Live_MainActivity);

        // Setting isAllScreenCheck to false brings the intro back on the next start, and skip from
        // there also reaches the main screen.
        ELITE_AppSharedPref.putBoolean(AdConstValue.isAllScreenCheck, false);
        assertTrue(AppHost.restart() instanceof ELITE_SwipeScreenActivity);
        assertTrue(tap(R.id.tv_skip) instanceof ELITE_Live_MainActivity);
    }

    /** After privacy, permission or intro: the splash's pick, leaving out the steps done. */
    @Test
    public void nextScreenRule() {
        // One launched activity is the caller for every case, and each case must start exactly one
        // activity.
        Activity screen = AppHost.launch();
        // App_Screen, overlay permission granted (system settings the other way), intro done,
        // step done, Show_Guide, next screen
        Object[][] cases = {
                {"123", false, false, STEP_PRIVACY, 1, ELITE_PermissionActivity.class},
                {"123", false, false, STEP_PERMISSION, 1, ELITE_SwipeScreenActivity.class},
                {"123", true, false, STEP_PRIVACY, 1, ELITE_SwipeScreenActivity.class},
                {"123", true, true, STEP_PRIVACY, 0, ELITE_Live_Live_Channel_Activity.class},
                {"123", false, false, STEP_INTRO, 0, ELITE_Live_Live_Channel_Activity.class},
                {"1", false, false, STEP_PRIVACY, 1, ELITE_Live_MainActivity.class},
        };
        // For example, row 2 is "123" with the permission step done and overlay still refused.
        // Permission is left out because that step is done, which gives the intro.
        for (Object[] c : cases) {
            Ad_SharedPref.putString(AdConstValue.App_Screen, (String) c[0]);
            ShadowSettings.setCanDrawOverlays((Boolean) c[1]);
            // Write settings are always set opposite to the overlay grant. Rows 1 and 3 then show
            // that the route follows the overlay permission, not write settings.
            AppHost.grantWriteSettings(!(Boolean) c[1]);
            ELITE_AppSharedPref.putBoolean(AdConstValue.isAllScreenCheck, (Boolean) c[2]);
            // Show_Guide picks the last stop once no step is left: 0 gives the live channel screen
            // and 1 the main screen, as rows 4, 5 and 6 show.
            Ad_SharedPref.putInteger(AdConstValue.Show_Guide, (Integer) c[4]);
            openNextScreen(screen, (Integer) c[3]);
            assertEquals(((Class<?>) c[5]).getName(), nextStarted().getComponent().getClassName());
        }
        // Null means no case started a second activity, and by the end the shared caller is
        // finishing.
        assertNull(nextStarted());
        assertTrue(screen.isFinishing());
    }
}
