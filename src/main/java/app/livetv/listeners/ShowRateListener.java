/*
 * Adapter from the ELITE_Globals.ShowrateCallback interface to the main activity: when
 * ShowratebackCall fires, it calls continueAfterRate on the activity this listener was built with.
 */
package app.livetv.listeners;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity.ELITE_Live_MainActivity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Utils.ELITE_Globals;

public final class ShowRateListener implements ELITE_Globals.ShowrateCallback {
    public final ELITE_Live_MainActivity activity;

    public ShowRateListener(ELITE_Live_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void ShowratebackCall() {
        // Resume the main screen's flow once the rate prompt is done
        this.activity.continueAfterRate();
    }
}
