package livechannel;

import android.app.Dialog;
import android.view.View;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV.ELITE_Live_Live_Channel_Activity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Globle.ELITE_Permission;

/**
 * Closes the permission info dialog, then asks for the manage-settings permission for the live
 * channel screen.
 */
public final class ManageSettingClickListener implements View.OnClickListener {
    public final ELITE_Live_Live_Channel_Activity activity;
    public final Dialog dialog;

    public ManageSettingClickListener(ELITE_Live_Live_Channel_Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The same request code as on home.
        ELITE_Permission.getManageSettingPermission(this.activity, 101);
    }
}
