package start;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.jalmebex.myapp.Ad_SharedPref;
import com.jalmebex.myapp.BaseSplashActivity;
import com.jalmebex.myapp.CustomAppOpenViewActivity;
import com.jalmebex.myapp.CustomIntViewActivity;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyFileApp;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV.ELITE_Live_Constants;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_SplashActivity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Utils.ELITE_AppSharedPref;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.LocalServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as a device would do it under Robolectric: starts the local server that stands
 * in for the config server and the channel feed, points the app's config request at it, launches
 * the manifest's launcher activity (Robolectric creates the manifest's Application first) and opens
 * each activity that the app starts. Used by the start (AppStart) and by the tests.
 */
public final class AppHost {
    public static LocalServer server;
    /** The open activities, oldest first, as the task's back stack holds them. */
    public static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The visible text of the screen printed last. */
    public static String shown = "";

    private AppHost() {
    }

    /**
     * Starts a fresh local server, points the app's config request at it and gives the app the
     * static state of a new process.
     */
    public static LocalServer boot() throws Exception {
        close();
        server = LocalServer.start();
        System.setProperty("config.server.url", server.baseUrl());
        deliverRetrofitCallbacksOnMainThread();
        installContentProviders();
        newProcess();
        return server;
    }

    /** Closes the app's screens, letting the process lifecycle see the app stop, and the server. */
    public static void close() {
        closeActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        if (server != null) {
            server.close();
            server = null;
        }
    }

    /**
     * A device creates the manifest's content providers as the process starts (lifecycle-process's
     * starts ProcessLifecycleOwner); Robolectric leaves that to the host.
     */
    static void installContentProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    private static void closeActivities() {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).destroy();
        }
    }

    /**
     * Robolectric runs every test in one process, where a device starts a new one for each launch:
     * the host puts back the initial values of the app's static fields, keeping what the app
     * stored on disk.
     */
    public static void newProcess() {
        closeActivities();
        Application app = RuntimeEnvironment.getApplication();
        Ad_SharedPref.preferences = null;
        Ad_SharedPref.init(app);
        ELITE_AppSharedPref.preferences = null;
        MyFileApp.isActivityPausedAfter = false;
        MyFileApp.isSplashAppOpenIsShowing = true;
        MyFileApp.appOpenAd = null;
        MyFileApp.isInterstitialAdsShowing = false;
        MyFileApp.isShowDeviceSetting = false;
        MyFileApp.visibleCustomView = false;
        MyFileApp.AppOpenAdManager.isLoadingAd = false;
        MyFileApp.AppOpenAdManager.isShowingAd = false;
        MyFileApp.AppOpenAdManager.loadTime = 0;
        BaseSplashActivity.dialog = null;
        BaseSplashActivity.splashListener = null;
        BaseSplashActivity.Facebook_app_id = "";
        FlowManage.app_applicationId = 0;
        FlowManage.installType = "1";
        FlowManage.app_updateAppDialogStatus = 0;
        FlowManage.app_versionCode = "0";
        FlowManage.myCustomViewList = new ArrayList<>();
        FlowManage.myRedirectAppsList = new ArrayList<>();
        FlowManage.myAnimationViewList = new ArrayList<>();
        FlowManage.myMoreAppsList = new ArrayList<>();
        FlowManage.preloadBanner = null;
        FlowManage.preloadNative = null;
        FlowManage.isBannerLoading = "";
        FlowManage.isNativeLoading = "";
        FlowManage.myCallback = null;
        FlowManage.instance = null;
        FlowManage.interstitialAdDialog = null;
        FlowManage.forwardClickCount = 0;
        FlowManage.backClickCount = 0;
        FlowManage.frontAdsTimerStart = -1;
        FlowManage.backAdsTimerStart = -1;
        FlowManage.customViewIndex = 0;
        FlowManage.customViewSplashIndex = 0;
        FlowManage.moreAppsIndex = 0;
        CustomAppOpenViewActivity.listener = null;
        CustomAppOpenViewActivity.activity = null;
        CustomAppOpenViewActivity.customViewModel = null;
        CustomAppOpenViewActivity.myCallback = null;
        CustomAppOpenViewActivity.listenerPending = false;
        CustomIntViewActivity.customViewModel = null;
        CustomIntViewActivity.myCallback = null;
        CustomIntViewActivity.listener = null;
        ELITE_Live_Constants.elite_data_modelArrayList = new ArrayList<>();
    }

    /** Closes the app and launches it again in a "new process", as a later start on a device. */
    public static Activity restart() {
        newProcess();
        return launch();
    }

    /**
     * Retrofit picks its platform by java.vm.name, which is "Dalvik" on a device: there it delivers
     * callbacks on the main thread. Robolectric's JVM says otherwise, so the host reports Dalvik while
     * Retrofit chooses, and nothing else sees it.
     */
    static void deliverRetrofitCallbacksOnMainThread() {
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vmName);
        }
    }

    /** Launches the launcher activity and returns the first screen after the splash hands over. */
    public static Activity launch() {
        ActivityController<ELITE_SplashActivity> splash = Robolectric.buildActivity(ELITE_SplashActivity.class).setup();
        stack.add(splash);
        return settle();
    }

    /**
     * Runs the main looper, with the time it takes the app's background requests to answer, until
     * nothing more happens; opens each activity that the app started, and closes finished ones.
     * Returns the activity on top.
     */
    public static Activity settle() {
        for (int quiet = 0; quiet < 30; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            boolean changed = dropFinished();
            Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                open(intent);
                changed = true;
            }
            if (changed) {
                quiet = 0;
            } else {
                quiet++;
                sleep(20);
            }
        }
        return top();
    }

    /** Waits, running the main looper, until the condition holds or five seconds pass. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(20);
        }
        return condition.getAsBoolean();
    }

    public static Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Opens the app's own activity that the intent names, on top, and returns it; other intents
     * (settings, store, browser) are printed and give null.
     */
    public static Activity open(Intent intent) {
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        Class<? extends Activity> type = null;
        try {
            if (name != null && name.startsWith("com.")) {
                type = Class.forName(name).asSubclass(Activity.class);
            }
        } catch (ClassNotFoundException e) {
            type = null;
        }
        if (type == null) {
            say("opens outside the app: " + intent.getAction() + " " + intent.getData());
            return null;
        }
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        shown = visibleText(controller.get().getWindow().getDecorView());
        say("screen " + type.getSimpleName() + ": " + shown);
        return controller.get();
    }

    private static boolean dropFinished() {
        boolean changed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                // Only the top one is resumed; the others were stopped when the next one opened.
                ActivityController<? extends Activity> controller = stack.remove(i);
                if (i == stack.size()) {
                    controller.pause().stop();
                }
                controller.destroy();
                changed = true;
                if (i == stack.size() && i > 0) {
                    stack.get(i - 1).restart().resume();
                    say("back to " + top().getClass().getSimpleName());
                }
            }
        }
        return changed;
    }

    /** Whether the app may modify system settings: Robolectric grants it, a new install has not. */
    public static void grantWriteSettings(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /** Sends the app to the background and brings the top activity back, as the home button does. */
    public static void backgroundAndReturn() {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        top.restart().resume();
        settle();
    }

    /** The visible text of the shown dialog, or "" when none shows. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? visibleText(dialog.getWindow().getDecorView()) : "";
    }

    public static String visibleText(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return String.join(" | ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            texts.add("web page " + ((WebView) view).getUrl());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static void say(String line) {
        System.out.println("[app] " + line);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
