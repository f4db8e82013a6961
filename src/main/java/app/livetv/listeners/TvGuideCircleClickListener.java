/*
 * Click listener on the TV guide screen that first shows an interstitial through FlowManage and,
 * once that calls back, passes index 0, the label "Circle" and an intent for the set-text data
 * activity to the guide activity's callNext.
 */
package app.livetv.listeners;

import android.content.Intent;
import android.view.View;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity.ELITE_Live_SetTextAllDataActivity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity.ELITE_Live_TVGuideActivity;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyCallback;

public final class TvGuideCircleClickListener implements View.OnClickListener {
    public final ELITE_Live_TVGuideActivity activity;

    public TvGuideCircleClickListener(ELITE_Live_TVGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FlowManage.showInterstitialView(this.activity, new MyCallback() {
            @Override
            public final void callbackCall() {
                // The intent is created inside the callback, so nothing is built or started if the
                // interstitial flow never calls back.
                TvGuideCircleClickListener.this.activity.callNext(0, "Circle", new Intent(TvGuideCircleClickListener.this.activity, ELITE_Live_SetTextAllDataActivity.class));
            }
        });
    }
}
