/*
 * Video lifecycle callback whose only override passes video-end handling to the default
 * implementation.
 */
package quadatro;

import com.google.android.gms.ads.VideoController;

public final class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {
    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
    }
}
