/*
 * Tests of what pressing back on the home screen does, driven through HomeGuideTest.home, with the
 * review and rating state kept in ELITE_AppSharedPref. backOnHome presses back and returns the
 * latest dialog, and the other helpers identify the exit sheet, close it and read an image's
 * resource id. The first test walks the start counter over several restarts, the second varies the
 * exit sheet's ad status, and the third calls Rateapp directly with the counter and flags set by
 * hand.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalmebex.myapp.AdConstValue;
import com.jalmebex.myapp.Ad_SharedPref;
import com.jalmebex.myapp.FlowManage;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Utils.ELITE_AppSharedPref;
import com.pellenex.livematch.tvshow.serial.webserieslive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.AppHost;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Back on home: review prompt, rating dialog, exit sheet (never its exit: System.exit). */
@RunWith(RobolectricTestRunner.class)
public class BackExitTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
        // App_Screen 0 sends the flow past the privacy consent to ELITE_Live_MainActivity, which
        // the restarts below rely on.
        AppHost.server.set("App_Screen", "0");
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    private static Dialog backOnHome() {
        AppHost.top().onBackPressed();
        AppHost.settle();
        // Returns the latest dialog, which can be an older one if back opened none; isExitSheet
        // also checks isShowing for that reason.
        return ShadowDialog.getLatestDialog();
    }

    private static boolean isExitSheet(Dialog dialog) {
        // An exit sheet is a showing BottomSheetDialog that contains the tvExit view, which tells
        // it apart from the rating dialog.
        return dialog instanceof BottomSheetDialog && dialog.isShowing() && dialog.findViewById(R.id.tvExit) != null;
    }

    private static void closeSheet(Dialog sheet) {
        sheet.findViewById(R.id.no).performClick();
        assertFalse(sheet.isShowing());
    }

    private static int image(Dialog dialog, int id) {
        // Reads the resource id the ImageView's drawable was created from, so star and emoji
        // states can be compared with R.drawable ids.
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void reviewPromptThenExitSheetThenRatingDialogByCount() {
        AppHost.server.set("RatingDialog_Count", "2");
        HomeGuideTest.home();
        // The first back on the first start sets the Play Store review flag and still shows the
        // exit sheet.
        Dialog sheet = backOnHome();
        assertTrue(ELITE_AppSharedPref.getBoolean(AdConstValue.isPlayStoreRateDialogCheck, false));
        assertTrue(isExitSheet(sheet));
        closeSheet(sheet);
        assertTrue(isExitSheet(backOnHome()));

        // Later starts: the first back counts; every third one (counter at Count) rates instead.
        for (int start = 1; start <= 2; start++) {
            assertTrue(AppHost.restart() instanceof ELITE_Live_MainActivity);
            closeSheet(backOnHome());
            assertEquals(start, ELITE_AppSharedPref.getInteger(AdConstValue.App_RatingDialogCurrentCount, -1));
        }
        AppHost.restart();
        Dialog rating = backOnHome();
        assertFalse(isExitSheet(rating));
        assertEquals(0, ELITE_AppSharedPref.getInteger(AdConstValue.App_RatingDialogCurrentCount, -1));
        // Choosing two stars selects star 2, leaves star 3 unselected and shows the two-star
        // emoji.
        rating.findViewById(R.id.llRating2).performClick();
        assertEquals(R.drawable.elite_live_ad_star_selected, image(rating, R.id.ivRating2));
        assertEquals(R.drawable.elite_live_ad_star_unselected, image(rating, R.id.ivRating3));
        assertEquals(R.drawable.elite_live_ad_rating_2, image(rating, R.id.ivEmoji));
        // With a low rating, the first submit only reveals the feedback box; the second submit
        // thanks the user and closes the dialog.
        rating.findViewById(R.id.btnSubmit).performClick();
        assertEquals(View.VISIBLE, rating.findViewById(R.id.llRatingFeedBack).getVisibility());
        rating.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Thank you for your feedback", ShadowToast.getTextOfLatestToast());
        assertFalse(rating.isShowing());
        assertTrue(isExitSheet(backOnHome()));
    }

    @Test
    public void exitSheetAdVariants() {
        HomeGuideTest.home();
        // The first back of the session is closed here so that each loop pass meets the plain exit
        // sheet.
        closeSheet(backOnHome());
        for (int status = 0; status <= 2; status++) {
            // Status 0 shows the llExit1 block, 1 an AdMob native ad and 2 one of the more-apps
            // entries; each status shows only its own.
            Ad_SharedPref.putInteger(AdConstValue.Exit_Dialog_Ads_Status, status);
            Dialog sheet = backOnHome();
            assertTrue(isExitSheet(sheet));
            assertEquals(status == 0, sheet.findViewById(R.id.llExit1).getVisibility() == View.VISIBLE);
            String shown = AppHost.visibleText(sheet.findViewById(R.id.llExit));
            assertEquals(status == 1, shown.startsWith("Ad | admob-native"));
            assertEquals(status == 2, FlowManage.myMoreAppsList.stream().anyMatch(app -> shown.startsWith(app.appName)));
            closeSheet(sheet);
        }
    }

    /** Rateapp's switches: a high rating opens the store page and stops the dialog; Count 0 never rates. */
    @Test
    public void ratingCounterRules() {
        AppHost.server.set("RatingDialog_Count", "3");
        ELITE_Live_MainActivity home = (ELITE_Live_MainActivity) HomeGuideTest.home();
        // Setting the counter to Count (3) makes Rateapp show the rating dialog.
        ELITE_AppSharedPref.putInteger(AdConstValue.App_RatingDialogCurrentCount, 3);
        home.Rateapp();
        Dialog rating = ShadowDialog.getLatestDialog();
        rating.findViewById(R.id.llRating5).performClick();
        assertEquals(R.drawable.elite_live_ad_star_selected, image(rating, R.id.ivRating5));
        assertEquals(R.drawable.elite_live_ad_rating_5, image(rating, R.id.ivEmoji));
        // A five-star submit opens the store page and sets isRateDialogCheck.
        rating.findViewById(R.id.btnSubmit).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertTrue(ELITE_AppSharedPref.getBoolean(AdConstValue.isRateDialogCheck, false));

        ELITE_AppSharedPref.putInteger(AdConstValue.App_RatingDialogCurrentCount, 3);
        // With isRateDialogCheck set, Rateapp shows the exit sheet and leaves the counter at 3.
        home.Rateapp();
        assertTrue(isExitSheet(ShadowDialog.getLatestDialog()));
        assertEquals(3, ELITE_AppSharedPref.getInteger(AdConstValue.App_RatingDialogCurrentCount, -1));

        ELITE_AppSharedPref.putBoolean(AdConstValue.isRateDialogCheck, false);
        // With the flag cleared but Count 0, the counter of 3 still leads to the exit sheet.
        Ad_SharedPref.putInteger(AdConstValue.RatingDialog_Count, 0);
        home.Rateapp();
        assertTrue(isExitSheet(ShadowDialog.getLatestDialog()));
    }
}
