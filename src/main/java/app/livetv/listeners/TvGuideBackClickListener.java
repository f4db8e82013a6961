/*
 * Click listener that forwards a tap on its view to the TV guide activity's onBackPressed, so an
 * on-screen button acts like the system back key.
 */
package app.livetv.listeners;

import android.view.View;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity.ELITE_Live_TVGuideActivity;

public final class TvGuideBackClickListener implements View.OnClickListener {
    public final ELITE_Live_TVGuideActivity activity;

    public TvGuideBackClickListener(ELITE_Live_TVGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
