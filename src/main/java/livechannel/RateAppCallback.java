package livechannel;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV.ELITE_Live_Live_Channel_Activity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Utils.ELITE_Globals;

/**
 * Runs after the store-review prompt on the live channel start screen and opens the exit sheet,
 * as home does.
 */
public final class RateAppCallback implements ELITE_Globals.ShowrateCallback {
    public final ELITE_Live_Live_Channel_Activity activity;

    public RateAppCallback(ELITE_Live_Live_Channel_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void ShowratebackCall() {
        ELITE_Live_Live_Channel_Activity.elite_openExitDialog(this.activity);
    }
}
