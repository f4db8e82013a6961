/*
 * Shows one of five text resources, chosen by the integer "type" extra, and passes the
 * native_container views to FlowManage in onCreate and again in onResume. The system back button
 * and the back icon both go through FlowManage.showInterstitialBackView, and the activity finishes
 * from that call's callback.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pellenex.livematch.tvshow.serial.webserieslive.R;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyCallback;

public class ELITE_Live_SetTextAllDataActivity extends AppCompatActivity {
    public TextView tvData;
    public ImageView backIV;
    public Intent in;
    public int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elite_live_activity_setall_text);
        FlowManage.getInstance(ELITE_Live_SetTextAllDataActivity.this).showNativeView(ELITE_Live_SetTextAllDataActivity.this, findViewById(R.id.native_container), findViewById(R.id.native_space_img),false,FlowManage.NATIVE_MEDIUM);
        tvData = findViewById(R.id.tvData);
        backIV = findViewById(R.id.elite_ivback);
        in = getIntent();
        // Defaults to 0 when the extra is missing, so a bare Intent shows elite_live_circled.
        type = in.getIntExtra("type", 0);
        String title = in.getStringExtra("title");

        // Type values 0 to 4 map in order to the five strings; any other value leaves tvData with
        // its layout text.
        if (type == 0) {
            tvData.setText(getResources().getString(R.string.elite_live_circled));
        } else if (type == 1) {
            tvData.setText(getResources().getString(R.string.elite_live_tvfirmad));
        } else if (type == 2) {
            tvData.setText(getResources().getString(R.string.elite_live_reporterd));
        } else if (type == 3) {
            tvData.setText(getResources().getString(R.string.elite_live_escannerd));
        } else if (type == 4) {
            tvData.setText(getResources().getString(R.string.elite_live_racerd));
        }
        // The icon calls onBackPressed so it follows the same FlowManage path as the system back
        // button.
        backIV.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onResume() {

        super.onResume();

        FlowManage.getInstance(ELITE_Live_SetTextAllDataActivity.this).showOnResumeNativeView(ELITE_Live_SetTextAllDataActivity.this,findViewById(R.id.native_container),findViewById(R.id.native_space_img),false,FlowManage.NATIVE_MEDIUM);
    }

    @Override
    public void onBackPressed() {
        // finish() runs only inside callbackCall, so the screen stays open until FlowManage calls
        // it.
        FlowManage.showInterstitialBackView(ELITE_Live_SetTextAllDataActivity.this, new MyCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        });
    }

}
