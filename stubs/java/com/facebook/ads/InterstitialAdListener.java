// Stand-in for the Facebook Audience Network SDK (not the real SDK): load events plus the
// interstitial's displayed and dismissed events, delivered on the main looper.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
