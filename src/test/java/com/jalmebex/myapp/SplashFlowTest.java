/*
 * Robolectric tests that start the app on AppHost, whose local server (AppHost.server) serves the
 * config the splash fetches, and check which screen the app reaches first and what it stores. Each
 * test sets server keys, or the system properties "config.server.url" and "remote.config.file",
 * then calls AppHost.launch or AppHost.restart and inspects the returned activity, AppHost.stack
 * and the shared-preference stores. The helpers below are built on those calls: restartWith sets
 * keys and restarts, adType picks the Remote Config ad type, nextOutside reads the intents sent
 * out of the app, and screens counts open screens. The AppHost state and the static preference
 * stores are shared, so every test relies on the boot before it and the close after it.
 */
package com.jalmebex.myapp;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity.ELITE_Live_MainActivity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV.ELITE_Live_Live_Channel_Activity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_PermissionActivity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Privacy_Policy_Activity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_SplashActivity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_SwipeScreenActivity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Utils.ELITE_AppSharedPref;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;

import start.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash fetches the config from the local server, shows its ad and routes. */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    /**
     * The Robolectric application, used to read its shared preferences and package name and to pop
     * the intents the app started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void boot() throws Exception {
        // Runs before every test so each one starts on a freshly booted host with its local config
        // server.
        AppHost.boot();
    }

    @After
    public void close() {
        AppHost.close();
        // Clears the Remote Config file path so that a path set by adType or by a test does not
        // carry into the next test.
        System.clearProperty("remote.config.file");
    }

    /**
     * Takes key/value pairs, for example ("App_Screen", "2", "Show_Guide", "1") sets two server
     * keys, then restarts the app and returns its first screen; an odd count throws
     * ArrayIndexOutOfBoundsException at settings[i + 1].
     */
    private Activity restartWith(String... settings) {
        for (int i = 0; i < settings.length; i += 2) {
            AppHost.server.set(settings[i], settings[i + 1]);
        }
        return AppHost.restart();
    }

    private Intent nextOutside() {
        // Each call removes the intent it returns from the application's started-activity queue,
        // so two calls give two different starts.
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Writes a temporary file such as {"AD_TYPE":"facebook"} and points "remote.config.file" at
     * it; the type goes into the JSON as it is.
     */
    private void adType(String type) throws IOException {
        File file = File.createTempFile("remote_config", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), "{\"AD_TYPE\":\"" + type + "\"}");
        System.setProperty("remote.config.file", file.getPath());
    }

    private long screens(Class<?> type) {
        // Counts entries of AppHost.stack whose held object is of the given type; the tests use it
        // to prove that a screen opened exactly once.
        return AppHost.stack.stream().filter(c -> type.isInstance(c.get())).count();
    }

    @Test
    public void storesSettingsAndRoutesByAppScreenAndShowGuide() throws InterruptedException {
        // With the default server settings, the first launch lands on the privacy-policy screen.
        assertTrue(AppHost.launch() instanceof ELITE_Privacy_Policy_Activity);
        assertEquals("local-token-139", Ad_SharedPref.getString(AdConstValue.Api_Token, ""));
        assertEquals(1, (int) Ad_SharedPref.getInteger(AdConstValue.Show_Guide, 0));
        assertEquals(2, FlowManage.myCustomViewList.size());
        // The install type is kept in its own "INSTALL-TYPE" preferences file, apart from
        // Ad_SharedPref.
        assertEquals("2", app.getSharedPreferences("INSTALL-TYPE", Context.MODE_PRIVATE).getString("INSTALL", ""));
        // A new process, a second or more later, opens the store again and finds the settings.
        Thread.sleep(1000);
        // Dropping the cached preferences makes init open the store again, so the token read back
        // has to come from storage and not from memory.
        Ad_SharedPref.preferences = null;
        Ad_SharedPref.init(app);
        assertEquals("local-token-139", Ad_SharedPref.getString(AdConstValue.Api_Token, ""));

        // Privacy is marked as already accepted so each row's route depends on its own columns;
        // even so, App_Screen "1" still opens the privacy screen.
        ELITE_AppSharedPref.putBoolean(AdConstValue.isCheckPrivacy, true);
        // {App_Screen, Show_Guide, overlay permission granted, intro done, first screen}
        Object[][] cases = {
                {"1", "1", true, true, ELITE_Privacy_Policy_Activity.class},
                {"2", "1", false, false, ELITE_PermissionActivity.class},
                {"2", "1", true, false, ELITE_Live_MainActivity.class},
                {"23", "1", true, false, ELITE_SwipeScreenActivity.class},
                {"3", "0", true, true, ELITE_Live_Live_Channel_Activity.class},
                {"0", "1", false, false, ELITE_Live_MainActivity.class},
        };
        for (Object[] c : cases) {
            // The screen asks for the overlay permission; modifying system settings is beside it.
            ShadowSettings.setCanDrawOverlays((Boolean) c[2]);
            AppHost.grantWriteSettings(!(Boolean) c[2]);
            ELITE_AppSharedPref.putBoolean(AdConstValue.isAllScreenCheck, (Boolean) c[3]);
            // Rows 2 and 3 differ only in the overlay permission, so App_Screen 2 reaches home
            // only once the permission is granted; App_Screen 0 reaches home even without it.
            Activity first = restartWith("App_Screen", (String) c[0], "Show_Guide", (String) c[1]);
            // The message names the failing row, for example "App_Screen 23".
            assertEquals("App_Screen " + c[0], c[4], first.getClass());
        }
    }

    @Test
    public void offlineShowsRetryThatOpensSettingsOrFetchesOnceOnline() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The active network is saved before going offline so that it can be restored at the
        // second retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertTrue(AppHost.launch() instanceof ELITE_SplashActivity);
        Dialog retry = ShadowDialog.getLatestDialog();
        assertTrue(retry.isShowing());

        // While offline, retry sends the user to the system settings and leaves the dialog open.
        retry.findViewById(R.id.retry_buttton).performClick();
        assertEquals(Settings.ACTION_SETTINGS, nextOutside().getAction());
        assertTrue(retry.isShowing());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Once the network is back, the same button fetches the config, routes to the privacy
        // screen and dismisses the dialog.
        retry.findViewById(R.id.retry_buttton).performClick();
        assertTrue(AppHost.settle() instanceof ELITE_Privacy_Policy_Activity);
        assertFalse(retry.isShowing());
    }

    @Test
    public void newerVersionShowsUpdateDialogAndStoresNothingElse() {
        AppHost.server.set("app_updateAppDialogStatus", "1");
        // Version 3 is above the app's own version code of 2, as the restart with "2" at the end
        // shows, so the update dialog opens.
        AppHost.server.set("app_versionCode", "3");
        assertTrue(AppHost.launch() instanceof ELITE_SplashActivity);
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        // The update button opens the Play Store web page for this package.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), nextOutside().getDataString());
        // An empty token and the default adShowStatus of 0 show that none of the fetched settings
        // were stored when the update dialog opened.
        assertEquals("", Ad_SharedPref.getString(AdConstValue.Api_Token, ""));
        assertEquals(0, (int) Ad_SharedPref.getInteger(AdConstValue.app_adShowStatus, 0));
        // The same version as the app's is no update.
        assertTrue(restartWith("app_versionCode", "2") instanceof ELITE_Privacy_Policy_Activity);
    }

    @Test
    public void badConfigGoesOnWithoutTheSplashAd() throws IOException {
        int closedPort;
        // Binding port 0 takes a free port, and closing the socket at once leaves nothing
        // listening there, so the fetch fails with a refused connection.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("config.server.url", "http://127.0.0.1:" + closedPort + "/");
        Activity first = AppHost.launch();
        assertTrue(first instanceof ELITE_Privacy_Policy_Activity);
        // Neither an ad text nor a toast appears: the failed fetch goes straight on to routing.
        assertFalse(AppHost.visibleText(first.getWindow().getDecorView()).contains("admob"));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // An error answer (HTTP 404, no body) goes on the same way.
        System.setProperty("config.server.url", AppHost.server.baseUrl() + "gone/");
        assertTrue(AppHost.restart() instanceof ELITE_Privacy_Policy_Activity);

        // Without the missing key the custom app-open screen (App_LaunchScreen 0) would show.
        System.setProperty("config.server.url", AppHost.server.baseUrl());
        AppHost.server.set("App_LaunchScreen", "0");
        // Each key is removed in turn and then put back as "1"; the toast is the org.json
        // exception message for the missing key.
        for (String key : new String[]{"Show_Guide", "AdMob_AppOpen1"}) {
            AppHost.server.remove(key);
            assertTrue(AppHost.restart() instanceof ELITE_Privacy_Policy_Activity);
            assertEquals("No value for " + key, ShadowToast.getTextOfLatestToast());
            AppHost.server.set(key, "1");
        }
        // An empty ForwardClick fails the integer parse, and its NumberFormatException message is
        // the toast; the key is then restored to "2".
        AppHost.server.set("ForwardClick", "");
        assertTrue(AppHost.restart() instanceof ELITE_Privacy_Policy_Activity);
        assertEquals("For input string: \"\"", ShadowToast.getTextOfLatestToast());
        AppHost.server.set("ForwardClick", "2");

        // A failed Remote Config fetch goes on once, on the non-AdMob branch.
        System.setProperty("remote.config.file", "no-such-file.json");
        // App_LaunchScreen is still "0", so the custom app-open screen opens, only once, and
        // isAdmobType is stored as false.
        assertTrue(AppHost.restart() instanceof CustomAppOpenViewActivity);
        assertEquals(1, screens(CustomAppOpenViewActivity.class));
        assertFalse(Ad_SharedPref.getBoolean(AdConstValue.isAdmobType, true));
    }

    @Test
    public void eachSplashAdRouteEndsInTheRouting() throws IOException {
        // When filled, each unit id is its own key in lower case, for example "admob_appopen";
        // when not filled it is empty.
        String[] unitIds = {"AdMob_AppOpen", "AdMob_AppOpen1", "AdMob_Interstitial", "AdMob_Interstitial1", "Facebook_Interstitial"};
        for (String type : new String[]{"admob_1", "facebook"}) {
            adType(type);
            for (boolean filled : new boolean[]{true, false}) {
                for (String id : unitIds) {
                    AppHost.server.set(id, filled ? id.toLowerCase() : "");
                }
                for (String launchScreen : new String[]{"1", "2", "3", "0"}) {
                    // Failure label, for example "facebook App_LaunchScreen 2 no unit id".
                    String route = type + " App_LaunchScreen " + launchScreen + (filled ? "" : " no unit id");
                    Activity top = restartWith("App_LaunchScreen", launchScreen);
                    // No ad loads: the chain ends in the custom interstitial screen.
                    if (launchScreen.equals("0")) {
                        assertTrue(route, top instanceof CustomAppOpenViewActivity);
                        // Tapping continue on the custom app-open screen goes on to routing.
                        top.findViewById(R.id.ll_continue_app).performClick();
                        top = AppHost.settle();
                    } else if (!filled) {
                        // With launch screens 1 to 3 and no unit ids, the custom interstitial
                        // screen is shown.
                        assertTrue(route, top instanceof CustomIntViewActivity);
                        // A second tap before the screen is gone goes on only once.
                        top.findViewById(R.id.ImgClose).performClick();
                        top.findViewById(R.id.ImgClose).performClick();
                        top = AppHost.settle();
                    }
                    // Every one of the 16 routes (2 ad types × filled or empty × 4 launch screens)
                    // has to end on exactly one privacy screen.
                    assertTrue(route, top instanceof ELITE_Privacy_Policy_Activity);
                    assertEquals(route, 1, screens(ELITE_Privacy_Policy_Activity.class));
                }
            }
        }
        // Ads off (app_adShowStatus 0): no splash ad.
        assertTrue(restartWith("app_adShowStatus", "0") instanceof ELITE_Privacy_Policy_Activity);
    }

    @Test
    public void redirectGridOpensStoreAndSkipGoesOn() {
        // The redirect wins over the splash ad (App_LaunchScreen 0 would show the custom screen).
        AppHost.server.set("app_redirectStatus", "1");
        AppHost.server.set("App_LaunchScreen", "0");
        Activity redirect = AppHost.launch();
        assertTrue(redirect instanceof AdRedirectActivity);
        RecyclerView grid = redirect.findViewById(R.id.rvRedirectApps);
        // The redirect grid shows three apps, and the second is "Sample Radio".
        assertEquals(3, grid.getChildCount());
        assertEquals("Sample Radio", ((TextView) grid.getChildAt(1).findViewById(R.id.rvAppTitle)).getText().toString());

        grid.getChildAt(1).performClick();
        assertEquals("market://details?id=com.example.sampleradio", nextOutside().getDataString());

        // Skip leaves the redirect screen and goes on to the privacy screen.
        redirect.findViewById(R.id.icSkip).performClick();
        assertTrue(AppHost.settle() instanceof ELITE_Privacy_Policy_Activity);
    }
}
