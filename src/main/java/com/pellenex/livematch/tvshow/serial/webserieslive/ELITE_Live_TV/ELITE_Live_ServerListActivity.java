/*
 * Shows a screen of four server image buttons under a native ad, and every button runs the same
 * handler. That handler forwards the "Sub_Url" extra this activity received to the web player
 * activity, inside a callback given to FlowManage.showInterstitialView, when the network check
 * passes; otherwise it shows a toast. Both the back icon and system back pass through a back
 * interstitial before finishing. The native ad is requested in onCreate and again on each resume
 * into the same container views.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.pellenex.livematch.tvshow.serial.webserieslive.R;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyCallback;

public class ELITE_Live_ServerListActivity extends AppCompatActivity {
    public ImageView server1Button, server2Button, server3Button, server4Button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elite_live_activity_server_list);
        FlowManage.getInstance(ELITE_Live_ServerListActivity.this).showNativeView(ELITE_Live_ServerListActivity.this, findViewById(R.id.native_container), findViewById(R.id.native_space_img), false, FlowManage.NATIVE_MEDIUM);
        server1Button = findViewById(R.id.elite_server1);
        server2Button = findViewById(R.id.elite_server2);
        server3Button = findViewById(R.id.elite_server3);
        server4Button = findViewById(R.id.elite_server4);

        findViewById(R.id.elite_ivback).setOnClickListener(view -> {
            onBackPressed();
        });
        elite_Init_Content();
    }

    /**
     * Wiring all four buttons to the same handler means the chosen server does not change where
     * the user is sent.
     */
    public void elite_Init_Content() {
        server1Button.setOnClickListener(v -> elite_callNext());
        server2Button.setOnClickListener(v -> elite_callNext());
        server3Button.setOnClickListener(v -> elite_callNext());
        server4Button.setOnClickListener(v -> elite_callNext());
    }


    /**
     * The extra is read before the network check and forwarded unchanged, so every server leads to
     * the same URL; if the extra is absent, null is forwarded.
     */
    public void elite_callNext() {
        String subUrl = getIntent().getStringExtra("Sub_Url");
        if (ELITE_Live_Constants.isNetworkAvailable(ELITE_Live_ServerListActivity.this)) {
            FlowManage.showInterstitialView(ELITE_Live_ServerListActivity.this, () -> {
                Intent intent = new Intent(ELITE_Live_ServerListActivity.this, ELITE_Live_WebViewActivity.class);
                intent.putExtra("Sub_Url", subUrl);
                startActivity(intent);
            });

        } else {
            Toast.makeText(ELITE_Live_ServerListActivity.this, "Please Enable Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * finish runs only inside the callback given to FlowManage.showInterstitialBackView, so the
     * activity closes when that callback runs; the back icon in the layout routes here too.
     */
    @Override
    public void onBackPressed() {
        FlowManage.showInterstitialBackView(ELITE_Live_ServerListActivity.this, () -> {
            finish();
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Repeats the onCreate native-view request with the same containers, size constant and
        // false flag on every resume.
        FlowManage.getInstance(ELITE_Live_ServerListActivity.this).showOnResumeNativeView(ELITE_Live_ServerListActivity.this, findViewById(R.id.native_container), findViewById(R.id.native_space_img), false, FlowManage.NATIVE_MEDIUM);
    }
}
