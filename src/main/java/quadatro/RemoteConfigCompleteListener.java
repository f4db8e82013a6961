/*
 * Continues the splash flow once a Firebase Remote Config task completes. It calls
 * BaseSplashActivity.proceedWithAdType exactly once with the stored splash activity, activity,
 * JSON object and listener. Only the ad type differs: the global instance's "AD_TYPE" string when
 * the task succeeded, otherwise an empty string.
 */
package quadatro;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.jalmebex.myapp.BaseSplashActivity;
import com.jalmebex.myapp.getDataListner;

import org.json.JSONObject;

public final class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final getDataListner listener;
    public final Activity mContext;
    public final JSONObject obj;
    public final BaseSplashActivity splashActivity;

    @Override
    public final void onComplete(@NonNull Task<Boolean> task) {
        if (task.isSuccessful()) {
            BaseSplashActivity.proceedWithAdType(this.splashActivity, this.mContext, this.obj, FirebaseRemoteConfig.getInstance().getString("AD_TYPE"), this.listener);
        } else {
            // An unsuccessful task still moves the flow on, with an empty ad type, so the splash
            // flow never waits on a failed fetch.
            BaseSplashActivity.proceedWithAdType(this.splashActivity, this.mContext, this.obj, "", this.listener);
        }
    }

    public RemoteConfigCompleteListener(BaseSplashActivity splashActivity, Activity mContext, JSONObject obj, getDataListner listener) {
        this.splashActivity = splashActivity;
        this.mContext = mContext;
        this.obj = obj;
        this.listener = listener;
    }
}
