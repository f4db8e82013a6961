/*
 * Click listener for guide entry 3 on the live TV screen: a tap first hands control to
 * FlowManage.showInterstitialView, and only when that calls back does it open the guide activity
 * with the extra "pos" set to 3.
 */
package app.livetv.listeners;

import android.content.Intent;
import android.view.View;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity.ELITE_Live_GuideActivity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity.ELITE_Live_LiveTVActivity;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyCallback;

public final class GuideItem3ClickListener implements View.OnClickListener {
    public final ELITE_Live_LiveTVActivity activity;

    public GuideItem3ClickListener(ELITE_Live_LiveTVActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // If the callback is never invoked, no navigation happens.
        FlowManage.showInterstitialView(this.activity, new MyCallback() {
            @Override
            public final void callbackCall() {
                // The intent is built from the stored activity rather than the view, so the guide
                // screen launches from that activity's context.
                Intent intent = new Intent(GuideItem3ClickListener.this.activity, ELITE_Live_GuideActivity.class);
                intent.putExtra("pos", 3);
                GuideItem3ClickListener.this.activity.startActivity(intent);
            }
        });
    }
}
