/*
 * Click listener on the TV guide screen that first shows an interstitial through FlowManage and,
 * once that calls back, passes index 2, the label "Reporter" and an intent for the set-text data
 * activity to the guide activity's callNext.
 */
package app.livetv.listeners;

import android.content.Intent;
import android.view.View;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity.ELITE_Live_SetTextAllDataActivity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity.ELITE_Live_TVGuideActivity;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyCallback;

public final class TvGuideReporterClickListener implements View.OnClickListener {
    public final ELITE_Live_TVGuideActivity activity;

    public TvGuideReporterClickListener(ELITE_Live_TVGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FlowManage.showInterstitialView(this.activity, new MyCallback() {
            @Override
            public final void callbackCall() {
                // The intent is created inside the callback, so nothing is built or started if the
                // interstitial flow never calls back.
                TvGuideReporterClickListener.this.activity.callNext(2, "Reporter", new Intent(TvGuideReporterClickListener.this.activity, ELITE_Live_SetTextAllDataActivity.class));
            }
        });
    }
}
