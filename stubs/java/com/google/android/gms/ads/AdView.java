// Stand-in for the Google Mobile Ads SDK (not the real SDK): a banner view. loadAd() posts to the
// main looper: with a non-empty unit id it shows one line of text (the unit id) and reports
// onAdLoaded; with an empty or null id it reports onAdFailedToLoad with "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(LoadAdError.noFill());
                }
                return;
            }
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText(adUnitId);
            text.setTextColor(Color.BLACK);
            text.setBackgroundColor(Color.WHITE);
            addView(text);
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }
}
