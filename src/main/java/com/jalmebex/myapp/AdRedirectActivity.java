package com.jalmebex.myapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import quadatro.CloseActivityClickListener;

public class AdRedirectActivity extends AppCompatActivity {
    public RecyclerView appsRecycler;
    public ImageView skipIcon;

    @Override
    public void onBackPressed() {
        // The default is 0, so an unset flag takes the exit branch and only a stored 1 continues
        // the flow.
        if (Ad_SharedPref.getInteger(AdConstValue.Redirect_Skip, 0) == 1) {
            BaseSplashActivity.MySplashCallBack(this);
        } else {
            // finishAffinity closes every activity in this task, and System.exit then ends the
            // process, so nothing after it runs.
            finishAffinity();
            System.exit(0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_ad_redirect);
        MyFileApp.AppOpenAdManager.loadAd(AdRedirectActivity.this);

        appsRecycler = findViewById(R.id.rvRedirectApps);
        TextView headerText = findViewById(R.id.tvTitle);
        skipIcon = findViewById(R.id.icSkip);

        appsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // With a null or empty list no adapter is set and the grid stays blank, while the skip
        // icon still works.
        if (FlowManage.myRedirectAppsList != null && !FlowManage.myRedirectAppsList.isEmpty()) {
            MyRedirectAppsAdapter myRedirectAppsAdapter = new MyRedirectAppsAdapter(this, FlowManage.myRedirectAppsList);
            appsRecycler.setAdapter(myRedirectAppsAdapter);
        }
        skipIcon.setOnClickListener(new CloseActivityClickListener(AdRedirectActivity.this));
    }

    public class MyRedirectAppsAdapter extends RecyclerView.Adapter<MyRedirectAppsAdapter.MyViewHolder> {

        public ArrayList<RedirectAppsModel> apps;
        public Activity activity;
        /**
         * Time of the last accepted tap, shared by all rows of this adapter, so a tap on any row
         * blocks taps on every row for one second.
         */
        public long lastClickTime = 0;

        public MyRedirectAppsAdapter(Activity activity, ArrayList<RedirectAppsModel> apps) {
            this.activity = activity;
            this.apps = apps;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_redirect_apps_adp, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {

            final RedirectAppsModel app = apps.get(position);
            // setSelected(true) is what lets a TextView with marquee ellipsizing scroll a long
            // name.
            holder.appTitle.setSelected(true);
            Glide.with(activity).load(app.getMy_appLogo()).into(holder.appLogo);
            holder.appTitle.setText(app.getMy_appName());
            // The rating is stored as text and parsed here, so "4.5" gives four and a half stars
            // on the bar.
            float rating = Float.parseFloat(app.getMy_appRatting());
            holder.ratingBar.setRating(rating);

            holder.itemView.setOnClickListener(v -> {
                // Example: taps at 5000 ms and 5600 ms differ by 600, which is under 1000, so the
                // second is dropped; a tap at 6100 ms is accepted and becomes the new mark.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                            return;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                Uri uri = Uri.parse("market://details?id=" + app.getMy_appPkg());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignore) {
                }
            });
            // The install button replays a click on the row, so it shares the row's debounce and
            // store link.
            holder.installButton.setOnClickListener(new InstallClickListener(holder));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            public TextView appTitle, installButton;
            public RoundedImageView appLogo;
            public RatingBar ratingBar;

            public MyViewHolder(View itemView) {
                super(itemView);
                appLogo = itemView.findViewById(R.id.rvAppLogo);
                appTitle = itemView.findViewById(R.id.rvAppTitle);
                installButton = itemView.findViewById(R.id.btnAppInstall);
                ratingBar = itemView.findViewById(R.id.rbAppsRating);
            }
        }

        /**
         * Forwards to the row's own listener through performClick instead of repeating its logic.
         */
        public final class InstallClickListener implements View.OnClickListener {
            public final MyRedirectAppsAdapter.MyViewHolder holder;

            public InstallClickListener(MyRedirectAppsAdapter.MyViewHolder holder) {
                this.holder = holder;
            }

            @Override
            public final void onClick(View v) {
                holder.itemView.performClick();
            }
        }
    }
}
