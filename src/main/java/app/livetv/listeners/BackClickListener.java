/*
 * Click listener that forwards a tap on its view to the live TV activity's onBackPressed, so an
 * on-screen button acts like the system back key.
 */
package app.livetv.listeners;

import android.view.View;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity.ELITE_Live_LiveTVActivity;

public final class BackClickListener implements View.OnClickListener {
    public final ELITE_Live_LiveTVActivity activity;

    public BackClickListener(ELITE_Live_LiveTVActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
