package start;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: `mvn -q test -Dtest=AppStart` runs the app under Robolectric against the local server
 * and prints each screen that opens with its visible text. Optional, to walk the screens:
 * -Dsettings=KEY=VALUE,... overrides settings that the local server hands the app;
 * -Dsteps=STEP,... then acts on the screen on top: a view id name taps that view (in the shown
 * dialog first), "ID:N" taps the N-th row of list ID, "back" presses back, "home" sends the app to the background and brings it back, "restart" starts the app again,
 * "offline" and "online" take the network away and give it back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppHost.boot();
        for (String setting : System.getProperty("settings", "").split(",")) {
            if (setting.contains("=")) {
                AppHost.server.set(setting.substring(0, setting.indexOf('=')), setting.substring(setting.indexOf('=') + 1));
            }
        }
        // As on a newly installed device, the app may not modify system settings.
        AppHost.grantWriteSettings(false);
        AppHost.say("launch");
        AppHost.launch();
        print();
        ConnectivityManager connectivity = AppHost.top().getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        for (String step : System.getProperty("steps", "").split(",")) {
            if (step.isEmpty()) {
                continue;
            }
            AppHost.say("step " + step);
            Activity top = AppHost.top();
            if (step.equals("back")) {
                top.onBackPressed();
            } else if (step.equals("home")) {
                AppHost.backgroundAndReturn();
            } else if (step.equals("restart")) {
                AppHost.restart();
            } else if (step.equals("offline")) {
                network = connectivity.getActiveNetworkInfo();
                shadowOf(connectivity).setActiveNetworkInfo(null);
            } else if (step.equals("online")) {
                shadowOf(connectivity).setActiveNetworkInfo(network);
            } else {
                String[] idAndRow = step.split(":");
                int id = top.getResources().getIdentifier(idAndRow[0], "id", top.getPackageName());
                View view = null;
                if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                    view = ShadowDialog.getLatestDialog().findViewById(id);
                }
                if (view == null) {
                    view = top.findViewById(id);
                }
                if (view != null && idAndRow.length > 1) {
                    view = ((ViewGroup) view).getChildAt(Integer.parseInt(idAndRow[1]));
                }
                if (view == null) {
                    AppHost.say("no view " + step + " on " + top.getClass().getSimpleName());
                    continue;
                }
                view.performClick();
            }
            AppHost.settle();
            print();
        }
    }

    private static void print() {
        Activity top = AppHost.top();
        String screen = top == null ? "" : AppHost.visibleText(top.getWindow().getDecorView());
        if (!screen.equals(AppHost.shown)) {
            AppHost.say("now: " + screen);
            AppHost.shown = screen;
        }
        String dialog = AppHost.dialogText();
        if (!dialog.isEmpty()) {
            AppHost.say("dialog: " + dialog);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            AppHost.say("ad: " + item.msg);
        }
        ShadowLog.clear();
        if (ShadowToast.getTextOfLatestToast() != null) {
            AppHost.say("toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    @After
    public void stop() {
        AppHost.close();
    }
}
