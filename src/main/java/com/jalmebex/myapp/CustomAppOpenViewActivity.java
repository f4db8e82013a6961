/*
 * Shows a full-screen house ad for one CustomViewModel, with its name and its app-open image
 * loaded by Glide and cached on disk. Callers must start it through newIntent, which puts the
 * activity and the model in static fields that onCreate reads, because the Intent carries no data.
 * Tapping the background opens the model's URL, and only the continue area closes the screen
 * because back press is ignored. Closing clears MyFileApp's showing flags and then runs any
 * pending listener and myCallback, once each.
 */
package com.jalmebex.myapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class CustomAppOpenViewActivity extends AppCompatActivity {
    public LinearLayout backgroundLayout;
    public LinearLayout continueLayout;
    public TextView nameText;
    public ImageView appOpenImage;
    public static getDataListner listener;
    public static Activity activity;
    public static CustomViewModel customViewModel;
    public static MyCallback myCallback;
    /**
     * Set to true by the four-argument newIntent and reset after the listener runs, so onSuccess
     * fires once per launch.
     */
    public static Boolean listenerPending = false;

    @Override
    public void onBackPressed() {

    }

    public static void newIntent(Activity activity, CustomViewModel customViewModel) {
        CustomAppOpenViewActivity.activity = activity;
        CustomAppOpenViewActivity.customViewModel = customViewModel;
        activity.startActivity(new Intent(activity, CustomAppOpenViewActivity.class));
    }

    public static void newIntent(Activity activity, Boolean listenerPending, getDataListner listener, CustomViewModel customViewModel) {
        CustomAppOpenViewActivity.activity = activity;
        CustomAppOpenViewActivity.customViewModel = customViewModel;
        CustomAppOpenViewActivity.listener = listener;
        CustomAppOpenViewActivity.listenerPending = true;
        activity.startActivity(new Intent(activity, CustomAppOpenViewActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_custom_appopen);

        backgroundLayout = findViewById(R.id.appOpen_bg);
        continueLayout = findViewById(R.id.ll_continue_app);
        ImageView appLogo = findViewById(R.id.iv_myapp_logo);
        nameText = findViewById(R.id.txt_myapp_name);
        appOpenImage = findViewById(R.id.appOpenImg);

        nameText.setText(customViewModel.getC_Name());
        Glide.with(this).load(customViewModel.getC_appopen_image()).diskCacheStrategy(DiskCacheStrategy.ALL).into(appOpenImage);

        backgroundLayout.setOnClickListener(v -> {
            String currentUrl = customViewModel.getC_url();
            if (currentUrl.contains("http")) {
                FlowManage.getInstance(CustomAppOpenViewActivity.this);
                FlowManage.openChromeCustomTabUrl(CustomAppOpenViewActivity.this, customViewModel.getC_url());
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + currentUrl)));
            }
        });

        continueLayout.setOnClickListener(v -> {
            customAppOpenCloseCallback(customViewModel);
        });

        // Marks that a custom ad is on screen; customAppOpenCloseCallback clears the mark again.
        MyFileApp.visibleCustomView = true;
    }

    private void customAppOpenCloseCallback(CustomViewModel customViewModel) {
        MyFileApp.isSplashAppOpenIsShowing = false;
        MyFileApp.visibleCustomView = false;
        // finish only schedules the close, so the callbacks below still run within this call.
        finish();
        if (listenerPending) {
            listener.onSuccess();
            listenerPending = false;
        }
        if (myCallback != null) {
            myCallback.callbackCall();
            myCallback = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared here too, so the flag resets even when the screen closes without the continue
        // tap.
        MyFileApp.isSplashAppOpenIsShowing = false;
    }
}
