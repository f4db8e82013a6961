package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Globle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The two special permissions the screens check: modify system settings and draw over other apps.
 * Both are asked for on the system's own settings screen for this package.
 */
public class ELITE_Permission {

    public static boolean isManageSettingPermissionGranted(Context context) {
        return Settings.System.canWrite(context);
    }

    public static boolean isManageOverlayPermissionGranted(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the "display over other apps" screen; the result comes back to the activity with
     * requestCode.
     */
    public static void getManageOverlayPermission(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the "modify system settings" screen; the result comes back to the activity with
     * requestCode.
     */
    public static void getManageSettingPermission(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, requestCode);
    }
}
