package listeners;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_SwipeScreenActivity;
import com.jalmebex.myapp.MyCallback;

/**
 * Runs after the interstitial step that Start or Skip on the intro starts. An intro opened with
 * isSwip "1" only closes; otherwise the screen after the intro step opens.
 */
public final class SwipeNextCallback implements MyCallback {
    public final ELITE_SwipeScreenActivity activity;

    public SwipeNextCallback(ELITE_SwipeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callbackCall() {
        if (this.activity.swipeFlag != null && this.activity.swipeFlag.equalsIgnoreCase("1")) {
            this.activity.finish();
        } else {
            AgreeClickListener.openNextScreen(this.activity, AgreeClickListener.STEP_INTRO);
        }
    }
}
