package listeners;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_PermissionActivity;
import com.jalmebex.myapp.MyCallback;

/**
 * Runs after the interstitial step that Next on the permission screen starts: opens the screen
 * after the permission step.
 */
public final class PermissionNextCallback implements MyCallback {
    public final ELITE_PermissionActivity activity;

    public PermissionNextCallback(ELITE_PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callbackCall() {
        AgreeClickListener.openNextScreen(this.activity, AgreeClickListener.STEP_PERMISSION);
    }
}
