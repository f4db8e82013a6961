package listeners;

import android.widget.CompoundButton;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Privacy_Policy_Activity;
import com.pellenex.livematch.tvshow.serial.webserieslive.R;

/**
 * Restyles the agree button and the checkbox text as the screen's two branches do: checked takes
 * the stored-consent look, unchecked the look of a screen without consent.
 */
public final class PrivacyCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ELITE_Privacy_Policy_Activity activity;

    public PrivacyCheckChangeListener(ELITE_Privacy_Policy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            this.activity.agreeButton.setBackgroundResource(R.drawable.elite_bg_btn_normal);
            this.activity.agreeButton.setTextColor(this.activity.getResources().getColor(R.color.elite_live_white));
            this.activity.checkText.setTextColor(this.activity.getResources().getColor(R.color.txt_privacy_dic));
        } else {
            this.activity.agreeButton.setBackgroundResource(R.drawable.elite_bg_btn_pressed);
            this.activity.agreeButton.setTextColor(this.activity.getResources().getColor(R.color.elite_live_color_primary));
            this.activity.checkText.setTextColor(this.activity.getResources().getColor(R.color.txt_privacy));
        }
    }
}
