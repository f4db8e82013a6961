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
        // A failed fetch also completes the task: RemoteConfigCompleteListener's unsuccessful
        // branch continues the splash flow, so it is not continued a second time here.
    }

    public RemoteConfigFailureListener(BaseSplashActivity splashActivity, Activity mContext, JSONObject obj, getDataListner listener) {
        this.splashActivity = splashActivity;
        this.mContext = mContext;
        this.obj = obj;
        this.listener = listener;
    }
}
