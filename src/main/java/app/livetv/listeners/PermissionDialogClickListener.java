/*
 * Button handler for a dialog shown over the main activity: a tap closes the dialog, then calls
 * ELITE_Permission.getManageSettingPermission with the main activity and request code 101, so the
 * dialog is already gone when that call runs.
 */
package app.livetv.listeners;

import android.app.Dialog;
import android.view.View;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity.ELITE_Live_MainActivity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Globle.ELITE_Permission;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final ELITE_Live_MainActivity mainActivity;
    public final Dialog dialog;

    public PermissionDialogClickListener(ELITE_Live_MainActivity activity, Dialog dialog) {
        this.mainActivity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // The request code 101 is passed through as is.
        ELITE_Permission.getManageSettingPermission(this.mainActivity, 101);
    }
}
