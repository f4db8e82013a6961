/*
 * Shows a full-screen custom interstitial for the CustomViewModel that newIntent stores, along
 * with one of two callback kinds to run when it closes. Tapping the background opens the model's
 * URL in a Chrome custom tab if it contains "http", and otherwise opens the Play Store page for it
 * as a package name. Back press does nothing, so the close button is the way out. A missing model,
 * or any exception while setting up the views, closes the screen at once, and that still runs the
 * callback.
 */
package com.jalmebex.myapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class CustomIntViewActivity extends AppCompatActivity {
    public ImageView interstitialImage;
    public String currentUrl;
    public static CustomViewModel customViewModel;
    public static MyCallback myCallback;
    public static getDataListner listener;

    /**
     * Sets only myCallback, which closeInterstitial prefers over listener.
     */
    public static void newIntent(Activity activity, MyCallback myCallback, CustomViewModel customViewModel) {
        CustomIntViewActivity.customViewModel = customViewModel;
        CustomIntViewActivity.myCallback = myCallback;
        activity.startActivity(new Intent(activity, CustomIntViewActivity.class));
    }

    /**
     * Sets only listener, which closeInterstitial runs when myCallback is null.
     */
    public static void newIntent(Activity activity, getDataListner listener, CustomViewModel customViewModel) {
        CustomIntViewActivity.customViewModel = customViewModel;
        CustomIntViewActivity.listener = listener;
        activity.startActivity(new Intent(activity, CustomIntViewActivity.class));
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_custom_inter);
        if (customViewModel == null) {
            closeInterstitial();
        } else {
                try {
                    RelativeLayout interstitialBg = findViewById(R.id.int_bg);
                    interstitialImage = findViewById(R.id.intImage);
                    LinearLayout imgClose = findViewById(R.id.ImgClose);

                    Glide.with(this).load(customViewModel.get_C_interstitial_image()).diskCacheStrategy(DiskCacheStrategy.ALL).into(interstitialImage);
                    currentUrl = customViewModel.getC_url();

                    findViewById(R.id.int_bg).setOnClickListener(v -> {
                        // Read again on each tap from the static model.
                        currentUrl = customViewModel.getC_url();
                        if (currentUrl.contains("http")) {
                            FlowManage.openChromeCustomTabUrl(CustomIntViewActivity.this, customViewModel.getC_url());
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + currentUrl)));
                        }
                    });

                    findViewById(R.id.ImgClose).setOnClickListener(v -> {
                        closeInterstitial();
                    });
                }catch (Exception e){
                    closeInterstitial();
                }
        }
    }

    public final void closeInterstitial() {
        // Cleared before finish, so callers already see the interstitial as gone when their
        // callback runs.
        MyFileApp.isInterstitialAdsShowing = false;
        finish();
        // Each callback runs once and is then cleared. listener runs only when myCallback is
        // null.
        if (myCallback != null) {
            myCallback.callbackCall();
            myCallback = null;
        }else{
            if (listener != null) {
                listener.onSuccess();
                listener = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared again here for the case where the activity is destroyed without
        // closeInterstitial.
        MyFileApp.isInterstitialAdsShowing = false;
    }
}
