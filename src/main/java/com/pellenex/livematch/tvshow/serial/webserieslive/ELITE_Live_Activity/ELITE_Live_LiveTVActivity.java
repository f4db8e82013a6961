/*
 * Menu screen that connects six guide images and a back image to listener classes from
 * app.livetv.listeners, building each listener with this activity as its argument. Those classes
 * define what each tap does. This activity only attaches them in onCreate and passes the
 * native_container views to FlowManage in onCreate and again in onResume. The system back button
 * goes through FlowManage.showInterstitialBackView, and the activity finishes from that call's
 * callback.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.livetv.listeners.BackClickListener;
import app.livetv.listeners.GuideItem0ClickListener;
import app.livetv.listeners.GuideItem1ClickListener;
import app.livetv.listeners.GuideItem2ClickListener;
import app.livetv.listeners.GuideItem3ClickListener;
import app.livetv.listeners.GuideItem4ClickListener;
import app.livetv.listeners.GuideItem6ClickListener;

import com.pellenex.livematch.tvshow.serial.webserieslive.R;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyCallback;

public class ELITE_Live_LiveTVActivity extends AppCompatActivity   {
    /**
     * These are fields only so onCreate can attach a listener to each; they match Guide1 through
     * Guide6 in order.
     */
    public ImageView iw1, iw2, iw3, iw4, iw5, iw6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elite_live_activity_live_tvactivity);
        FlowManage.getInstance(ELITE_Live_LiveTVActivity.this).showNativeView(ELITE_Live_LiveTVActivity.this,findViewById(R.id.native_container),findViewById(R.id.native_space_img),false,FlowManage.NATIVE_MEDIUM);
        iw1 = findViewById(R.id.Guide1);
        iw2 = findViewById(R.id.Guide2);
        iw3 = findViewById(R.id.Guide3);
        iw4 = findViewById(R.id.Guide4);
        iw5 = findViewById(R.id.Guide5);
        iw6 = findViewById(R.id.Guide6);
        ImageView backButton = findViewById(R.id.BtnBack);
        backButton.setOnClickListener(new BackClickListener(ELITE_Live_LiveTVActivity.this));
        // The listener numbers do not follow the image numbers: Guide1 to Guide5 use GuideItem0 to
        // GuideItem4, and Guide6 uses GuideItem6.
        iw1.setOnClickListener(new GuideItem0ClickListener(ELITE_Live_LiveTVActivity.this));
        iw2.setOnClickListener(new GuideItem1ClickListener(ELITE_Live_LiveTVActivity.this));
        iw3.setOnClickListener(new GuideItem2ClickListener(ELITE_Live_LiveTVActivity.this));
        iw4.setOnClickListener(new GuideItem3ClickListener(ELITE_Live_LiveTVActivity.this));
        iw5.setOnClickListener(new GuideItem4ClickListener(ELITE_Live_LiveTVActivity.this));
        iw6.setOnClickListener(new GuideItem6ClickListener(ELITE_Live_LiveTVActivity.this));
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when FlowManage calls callbackCall, not at the moment back is
        // pressed.
        FlowManage.showInterstitialBackView(ELITE_Live_LiveTVActivity.this, new MyCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        });
    }

    @Override
    public void onResume() {

        super.onResume();

        FlowManage.getInstance(ELITE_Live_LiveTVActivity.this).showOnResumeNativeView(ELITE_Live_LiveTVActivity.this,findViewById(R.id.native_container),findViewById(R.id.native_space_img),false,FlowManage.NATIVE_MEDIUM);
    }

}
