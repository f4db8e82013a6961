/*
 * Tests of the home screen and the TV guide screens, and the static helpers that BackExitTest and
 * others use to reach home. home launches the app, accepts the privacy consent and returns the
 * screen that follows; tap and back perform one action, then call AppHost.settle and return the
 * top activity. The tests check that the home buttons open their screens only after the
 * interstitial, that the write-settings info dialog appears, that guide and text pages get their
 * content from the right array index or type, and how the guide arrows behave at the ends of the
 * array.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.jalmebex.myapp.FlowManage;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV.ELITE_Live_Live_Channel_Activity;
import com.pellenex.livematch.tvshow.serial.webserieslive.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import start.AppHost;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home and the TV guide menu, its text pages and guide pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeGuideTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.close();
    }

    /** From the splash through the privacy consent to home. */
    public static Activity home() {
        AppHost.launch();
        // The consent checkbox is ticked before agreeing; the flow tests always tap both.
        AppHost.top().findViewById(R.id.cb_check1).performClick();
        return tap(R.id.tv_agree);
    }

    public static Activity tap(int id) {
        AppHost.top().findViewById(id).performClick();
        // settle lets pending work finish and returns the screen that is now on top.
        return AppHost.settle();
    }

    static Activity back() {
        AppHost.top().onBackPressed();
        return AppHost.settle();
    }

    @Test
    public void homeButtonsOpenTheirScreensAfterTheInterstitial() {
        AppHost.server.set("ForwardClick", "1");
        // ForwardClick 1 puts the interstitial before every forward tap, and ForwardTimer 0 leaves
        // no delay between taps.
        AppHost.server.set("ForwardTimer", "0");
        AppHost.server.set("SystemOverlayDialog", "1");
        assertTrue(home() instanceof ELITE_Live_MainActivity);
        // No dialog text shows on home here despite SystemOverlayDialog 1; the next test shows it
        // once write settings are denied.
        assertEquals("", AppHost.dialogText());
        int[] buttons = {R.id.BtnTVGuide, R.id.BtnLiveTv};
        Class<?>[] screens = {ELITE_Live_TVGuideActivity.class, ELITE_Live_Live_Channel_Activity.class};
        for (int i = 0; i < 2; i++) {
            AppHost.top().findViewById(buttons[i]).performClick();
            // The interstitial is showing and no activity has started yet; the target screen opens
            // only after settle.
            assertTrue(FlowManage.interstitialAdDialog.isShowing());
            assertNull(shadowOf(app).peekNextStartedActivity());
            assertEquals(screens[i], AppHost.settle().getClass());
            assertTrue(back() instanceof ELITE_Live_MainActivity);
        }
    }

    @Test
    public void permissionInfoDialogWhenWriteSettingsNotGranted() {
        AppHost.server.set("SystemOverlayDialog", "1");
        AppHost.server.set("App_Screen", "0");
        AppHost.grantWriteSettings(false);
        home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());

        // After a restart the dialog appears again, because closing it did not stop it coming
        // back.
        assertTrue(AppHost.restart() instanceof ELITE_Live_MainActivity);
        dialog = ShadowDialog.getLatestDialog();
        // Manage Settings closes the dialog and opens this package's write-settings page.
        dialog.findViewById(R.id.btnManageSetting).performClick();
        assertFalse(dialog.isShowing());
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void tvGuideMenuTextPagesAndGuideHub() {
        home();
        tap(R.id.BtnTVGuide);
        int[] buttons = {R.id.BtnCircle, R.id.BtnTVFirma, R.id.BtnReporter, R.id.BtnEscanerQE, R.id.BtnRacer};
        int[] texts = {R.string.elite_live_circled, R.string.elite_live_tvfirmad, R.string.elite_live_reporterd,
                R.string.elite_live_escannerd, R.string.elite_live_racerd};
        String[] titles = {"Circle", "TV Firma", "Reporter", "Escaner QE", "Racer"};
        // Buttons, texts and titles are parallel arrays: button i opens a text page with texts[i]
        // and the title extra titles[i].
        for (int type = 0; type < 5; type++) {
            ELITE_Live_SetTextAllDataActivity page = (ELITE_Live_SetTextAllDataActivity) tap(buttons[type]);
            assertEquals(app.getString(texts[type]), page.tvData.getText().toString());
            assertEquals(titles[type], page.getIntent().getStringExtra("title"));
            assertTrue(back() instanceof ELITE_Live_TVGuideActivity);
        }

        assertTrue(tap(R.id.BtnLiveTv) instanceof ELITE_Live_LiveTVActivity);
        String[] guide = app.getResources().getStringArray(R.array.elite_live_guide_array);
        int[] tiles = {R.id.Guide1, R.id.Guide2, R.id.Guide3, R.id.Guide4, R.id.Guide5, R.id.Guide6};
        // Tile i opens array entry positions[i], so Guide6 shows entry 6 and entry 5 has no tile.
        int[] positions = {0, 1, 2, 3, 4, 6};
        for (int i = 0; i < 6; i++) {
            ELITE_Live_GuideActivity page = (ELITE_Live_GuideActivity) tap(tiles[i]);
            assertEquals(guide[positions[i]], page.tvData.getText().toString());
            assertTrue(back() instanceof ELITE_Live_LiveTVActivity);
        }
        // BtnBack leaves the live-TV screen, and one more back reaches home.
        tap(R.id.BtnBack);
        assertTrue(back() instanceof ELITE_Live_MainActivity);
    }

    private static ELITE_Live_GuideActivity guideAt(int pos) {
        // Opens a guide page directly at array index pos, with no menu in between.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ELITE_Live_GuideActivity.class).putExtra("pos", pos);
        return (ELITE_Live_GuideActivity) AppHost.open(intent);
    }

    /** The page text and the visibility of prev, its greyed twin, next and its greyed twin. */
    private static void assertGuide(ELITE_Live_GuideActivity page, String text, int... arrows) {
        assertEquals(text, page.tvData.getText().toString());
        // The order is prev, prev1, next, next1, matching the arrows argument.
        View[] views = {page.prev, page.prev1, page.next, page.next1};
        for (int i = 0; i < 4; i++) {
            assertEquals(arrows[i], views[i].getVisibility());
        }
    }

    /** Guide pages stop at both ends of the array; text pages pick their text by type. */
    @Test
    public void guideIndexEndsAndTextType() {
        String[] guide = app.getResources().getStringArray(R.array.elite_live_guide_array);
        int last = guide.length - 1;
        ELITE_Live_GuideActivity page = guideAt(0);
        // On opening at 0, prev is GONE; after stepping back to 0 it is INVISIBLE, so the two ways
        // of reaching the first page differ.
        assertGuide(page, guide[0], View.GONE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
        page.next.performClick();
        assertGuide(page, guide[1], View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
        page.prev.performClick();
        assertGuide(page, guide[0], View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.INVISIBLE);
        page = guideAt(last - 1);
        page.next.performClick();
        // On the last page next is hidden and its greyed twin shows, mirroring the first page.
        assertGuide(page, guide[last], View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
        page.prev.performClick();
        assertGuide(page, guide[last - 1], View.VISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
        // An index past the end gives an empty page.
        assertEquals("", guideAt(last + 1).tvData.getText().toString());

        Intent intent = new Intent(app, ELITE_Live_SetTextAllDataActivity.class);
        TextView text = ((ELITE_Live_SetTextAllDataActivity) AppHost.open(intent)).tvData;
        // With no type extra the text page shows the Circle text, and type 5, one past the five
        // types, shows an empty page.
        assertEquals(app.getString(R.string.elite_live_circled), text.getText().toString());
        intent.putExtra("type", 5);
        text = ((ELITE_Live_SetTextAllDataActivity) AppHost.open(intent)).tvData;
        assertEquals("", text.getText().toString());
    }
}
