/*
 * Shows the channels of one category. The title comes from the "channel_name" extra, and the rows
 * come from the static list ELITE_Live_Constants.elite_data_modelArrayList, which
 * CategoryClickListener fills before this screen starts. Native views are requested in onCreate
 * and again on each resume.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellenex.livematch.tvshow.serial.webserieslive.R;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyCallback;

public class ELITE_Live_ChannelListActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TextView titleView;
    public ELITE_Live_AllChannelAdapter adapter;

    @Override
    public void onBackPressed() {

        // finish runs only inside the callback, so the back key does not close the screen by
        // itself; it closes only when FlowManage calls callbackCall.
        FlowManage.showInterstitialBackView(this, new MyCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elite_live_activity_channel_list);
        FlowManage.getInstance(this).showNativeView(this, findViewById(R.id.native_container),  findViewById(R.id.native_space_img),false, FlowManage.NATIVE_MEDIUM);
        titleView = findViewById(R.id.title);
        recyclerView = findViewById(R.id.rv_channel);
        String channel_name = getIntent().getStringExtra("channel_name");
        titleView.setText(channel_name);
        elite_Init_Content();

    }

    public void elite_Init_Content() {
        // The adapter keeps the static list object that exists now, so a later reassignment of the
        // static field does not change these rows. If the process is restarted, the field holds a
        // fresh empty list and the screen shows no rows.
        adapter = new ELITE_Live_AllChannelAdapter(this, ELITE_Live_Constants.elite_data_modelArrayList, getIntent().getStringExtra("channel_name"));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        FlowManage.getInstance(this).showOnResumeNativeView(this, findViewById(R.id.native_container),  findViewById(R.id.native_space_img), false, FlowManage.NATIVE_MEDIUM);
    }
}
