package listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity.ELITE_Live_MainActivity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV.ELITE_Live_Live_Channel_Activity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Globle.ELITE_Permission;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_PermissionActivity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Privacy_Policy_Activity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_SwipeScreenActivity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Utils.ELITE_AppSharedPref;
import com.jalmebex.myapp.AdConstValue;
import com.jalmebex.myapp.Ad_SharedPref;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyCallback;

/**
 * Agree on the privacy screen: with the box checked it stores the consent and moves on through the
 * interstitial step; unchecked it only asks for the box.
 */
public final class AgreeClickListener implements View.OnClickListener {
    /** The onboarding steps, numbered as the digits App_Screen switches on. */
    public static final int STEP_PRIVACY = 1;
    public static final int STEP_PERMISSION = 2;
    public static final int STEP_INTRO = 3;

    public final ELITE_Privacy_Policy_Activity activity;

    public AgreeClickListener(ELITE_Privacy_Policy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.checkBox.isChecked()) {
            ELITE_AppSharedPref.putBoolean(AdConstValue.isCheckPrivacy, true);
            FlowManage.showInterstitialView(this.activity, new MyCallback() {
                @Override
                public final void callbackCall() {
                    openNextScreen(AgreeClickListener.this.activity, STEP_PRIVACY);
                }
            });
        } else {
            Toast.makeText(this.activity, "Please accept the privacy policy to continue", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the screen that ELITE_SplashActivity's onSuccess would pick now, leaving out the
     * onboarding steps up to and including doneStep (so privacy, whose "1" always wins in the
     * splash, does not open itself again), then finishes the given screen as the splash does.
     */
    public static void openNextScreen(Activity activity, int doneStep) {
        String appScreen = Ad_SharedPref.getString(AdConstValue.App_Screen, "0");
        Class<?> next;
        if (doneStep < STEP_PERMISSION && appScreen.contains("2") && !ELITE_Permission.isManageOverlayPermissionGranted(activity)) {
            next = ELITE_PermissionActivity.class;
        } else if (doneStep < STEP_INTRO && appScreen.contains("3") && !ELITE_AppSharedPref.getBoolean(AdConstValue.isAllScreenCheck, false)) {
            next = ELITE_SwipeScreenActivity.class;
        } else if (Ad_SharedPref.getInteger(AdConstValue.Show_Guide, 0) == 0) {
            next = ELITE_Live_Live_Channel_Activity.class;
        } else {
            next = ELITE_Live_MainActivity.class;
        }
        activity.startActivity(new Intent(activity, next));
        activity.finish();
    }
}
