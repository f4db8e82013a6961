/*
 * Starts a view intent from the privacy screen for the stored policy address, so the page opens
 * outside this screen's own views.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Privacy_Policy_Activity;
import com.jalmebex.myapp.AdConstValue;
import com.jalmebex.myapp.Ad_SharedPref;

/**
 * Opens the policy page named by the stored PrivacyPolicy_URL setting.
 */
public final class PrivacyLinkClickListener implements View.OnClickListener {
    public final ELITE_Privacy_Policy_Activity activity;

    public PrivacyLinkClickListener(ELITE_Privacy_Policy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Read on each tap rather than in the constructor, so an address stored after the screen
        // opened is still used.
        String url = Ad_SharedPref.getString(AdConstValue.PrivacyPolicy_URL, "");
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
