// Stand-in for the Google Mobile Ads SDK (not the real SDK): called once, on the main looper,
// after MobileAds.initialize().
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
