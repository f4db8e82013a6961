// Stand-in for the Google Mobile Ads SDK (not the real SDK): a request carries nothing; the unit
// id alone decides whether a stand-in load succeeds.
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
