/*
 * Builds the TV guide menu: onCreate fills the native ad slot, finds seven buttons, gives back and
 * three topics to listener classes that receive this activity, and wires two topics and the Live
 * TV hub inline. Each inline handler asks FlowManage.showInterstitialView first, and only its
 * callback starts the next screen. callNext packs the topic number and title into the intent for
 * the text page. Back waits on FlowManage.showInterstitialBackView before finishing, and onResume
 * asks FlowManage for the native ad again in the same container.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.livetv.listeners.TvGuideBackClickListener;
import app.livetv.listeners.TvGuideCircleClickListener;
import app.livetv.listeners.TvGuideReporterClickListener;
import app.livetv.listeners.TvGuideScannerClickListener;

import com.pellenex.livematch.tvshow.serial.webserieslive.R;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyCallback;

/**
 * TV guide menu: five topics that open the text page (type 0–4) and the Live TV guide hub, each
 * behind the interstitial step.
 */
public class ELITE_Live_TVGuideActivity extends AppCompatActivity {
    /**
     * Null until onCreate assigns them after setContentView.
     */
    public View btnBack, btnCircle, btnTVFirma, btnReporter, btnEscanerQE, btnRacer, btnLiveTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elite_live_activity_tvguide);
        // Needs setContentView first so that native_container and native_space_img exist; onResume
        // passes the same views and arguments to showOnResumeNativeView.
        FlowManage.getInstance(ELITE_Live_TVGuideActivity.this).showNativeView(ELITE_Live_TVGuideActivity.this, findViewById(R.id.native_container), findViewById(R.id.native_space_img), false, FlowManage.NATIVE_MEDIUM);
        btnBack = findViewById(R.id.BtnBack);
        btnCircle = findViewById(R.id.BtnCircle);
        btnTVFirma = findViewById(R.id.BtnTVFirma);
        btnReporter = findViewById(R.id.BtnReporter);
        btnEscanerQE = findViewById(R.id.BtnEscanerQE);
        btnRacer = findViewById(R.id.BtnRacer);
        btnLiveTv = findViewById(R.id.BtnLiveTv);
        // Each listener class gets the activity itself, so it can start screens or finish from it.
        btnBack.setOnClickListener(new TvGuideBackClickListener(ELITE_Live_TVGuideActivity.this));
        btnCircle.setOnClickListener(new TvGuideCircleClickListener(ELITE_Live_TVGuideActivity.this));
        btnReporter.setOnClickListener(new TvGuideReporterClickListener(ELITE_Live_TVGuideActivity.this));
        btnEscanerQE.setOnClickListener(new TvGuideScannerClickListener(ELITE_Live_TVGuideActivity.this));
        // TV Firma and Racer are types 1 and 4, wired the same way as the listener classes above.
        btnTVFirma.setOnClickListener(view -> FlowManage.showInterstitialView(ELITE_Live_TVGuideActivity.this, new MyCallback() {
            @Override
            public void callbackCall() {
                // Runs only when FlowManage calls back, and a new intent is built on each tap, so
                // extras from one tap never carry into the next.
                callNext(1, "TV Firma", new Intent(ELITE_Live_TVGuideActivity.this, ELITE_Live_SetTextAllDataActivity.class));
            }
        }));
        btnRacer.setOnClickListener(view -> FlowManage.showInterstitialView(ELITE_Live_TVGuideActivity.this, new MyCallback() {
            @Override
            public void callbackCall() {
                callNext(4, "Racer", new Intent(ELITE_Live_TVGuideActivity.this, ELITE_Live_SetTextAllDataActivity.class));
            }
        }));
        btnLiveTv.setOnClickListener(view -> FlowManage.showInterstitialView(ELITE_Live_TVGuideActivity.this, new MyCallback() {
            @Override
            public void callbackCall() {
                // The hub gets no type or title extras, unlike the text page.
                startActivity(new Intent(ELITE_Live_TVGuideActivity.this, ELITE_Live_LiveTVActivity.class));
            }
        }));
    }

    /**
     * Starts the text page with the "type" and "title" extras that ELITE_Live_SetTextAllDataActivity
     * reads.
     */
    public void callNext(int type, String title, Intent intent) {
        // The caller's intent is changed in place, which is why every handler above passes a
        // freshly built one.
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /**
     * super.onBackPressed() is never called, so the only way out is the finish() in the callback.
     */
    @Override
    public void onBackPressed() {
        // finish() runs only from the callback, so leaving waits until FlowManage invokes it.
        FlowManage.showInterstitialBackView(ELITE_Live_TVGuideActivity.this, new MyCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate on a first start, so both FlowManage calls run
        // then for the same container.
        FlowManage.getInstance(ELITE_Live_TVGuideActivity.this).showOnResumeNativeView(ELITE_Live_TVGuideActivity.this, findViewById(R.id.native_container), findViewById(R.id.native_space_img), false, FlowManage.NATIVE_MEDIUM);
    }
}
