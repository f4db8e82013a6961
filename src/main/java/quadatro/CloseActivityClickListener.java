package quadatro;

import android.view.View;

import com.jalmebex.myapp.AdRedirectActivity;

/**
 * Treats a tap as a back press on the given AdRedirectActivity, so that activity's own back
 * handling decides what closing does.
 */
public final class CloseActivityClickListener implements View.OnClickListener {
    public final AdRedirectActivity activity;

    public CloseActivityClickListener(AdRedirectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
