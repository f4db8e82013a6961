package quadatro;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.jalmebex.myapp.BaseSplashActivity;
import com.jalmebex.myapp.getDataListner;

import org.json.JSONObject;

public final class RemoteConfigFailureListener implements OnFailureListener {
    public final getDataListner listener;
    public final Activity mContext;
    public final JSONObject obj;
    public final BaseSplashActivity splashActivity;

    @Override
    public final void onFailure(@NonNull Exception exception) {
        // A failed fetch continues the splash flow with an empty ad type, the same values as the
        // unsuccessful branch of RemoteConfigCompleteListener.
        BaseSplashActivity.proceedWithAdType(this.splashActivity, this.mContext, this.obj, "", this.listener);
    }

    public RemoteConfigFailureListener(BaseSplashActivity splashActivity, Activity mContext, JSONObject obj, getDataListner listener) {
        this.splashActivity = splashActivity;
        this.mContext = mContext;
        this.obj = obj;
        this.listener = listener;
    }
}
