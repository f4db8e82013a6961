// Stand-in for the Google Mobile Ads SDK (not the real SDK): the media of a native ad, which here
// is only the holder of its (never playing) video controller.
package com.google.android.gms.ads;

public class MediaContent {
    private final VideoController videoController = new VideoController();

    public VideoController getVideoController() {
        return videoController;
    }
}
