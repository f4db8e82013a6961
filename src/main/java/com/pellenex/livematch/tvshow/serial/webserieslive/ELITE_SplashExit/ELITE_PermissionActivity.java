/*
 * Holds the user on the overlay permission step, as reported by ELITE_Permission, under a native
 * ad. Both the overlay row and the allow button send the user to system settings through
 * ELITE_Permission with request code 100, after calling FlowManage.markDeviceSettingShowing. The
 * overlayGranted flag decides whether the button asks again or moves on. onResume re-checks the
 * permission after the return from settings and labels the button "Next" or "Allow Permission"; a
 * press in the moved-on state hands a PermissionNextCallback to the interstitial flow.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Globle.ELITE_Permission;
import com.pellenex.livematch.tvshow.serial.webserieslive.R;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyFileApp;

import listeners.PermissionNextCallback;

public class ELITE_PermissionActivity extends Activity {

    public LinearLayout overlayLayout;
    public ImageView overlayCheckImage;
    /**
     * Set from the real check in onCreate and onResume, but also set true on the first button
     * press before settings returns, so it records that permission was granted or already asked
     * for.
     */
    public boolean overlayGranted = false;
    public TextView allowPermissionText;

    /**
     * Closes every activity in the task and then ends the process, so back does not return to an
     * earlier screen.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
        System.exit(0);
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.elite_activity_permission);
        FlowManage.getInstance(ELITE_PermissionActivity.this).showNativeView(ELITE_PermissionActivity.this, findViewById(R.id.native_container), findViewById(R.id.native_space_img), false, FlowManage.NATIVE_MEDIUM);
        overlayCheckImage = findViewById(R.id.ivCheck3);
        overlayLayout = findViewById(R.id.llOverlay);
        allowPermissionText = findViewById(R.id.tv_allow_permission);

        // When the permission is granted, the clickable overlay row is hidden; otherwise it stays
        // visible as a second way to open settings.
        if (ELITE_Permission.isManageOverlayPermissionGranted(this)) {
            overlayGranted = true;
            TextView permissionStatusText = findViewById(R.id.txtSystemOverlay);
            permissionStatusText.setText("Permitted");
            overlayCheckImage.setVisibility(View.VISIBLE);
            overlayLayout.setVisibility(View.GONE);
        } else {
            overlayGranted = false;
            overlayCheckImage.setVisibility(View.GONE);
            overlayLayout.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.llOverlay).setOnClickListener(v -> {
            if (!ELITE_Permission.isManageOverlayPermissionGranted(this)) {
                // Both permission paths call markDeviceSettingShowing right before
                // getManageOverlayPermission with request code 100; keep the two calls together.
                FlowManage.markDeviceSettingShowing();
                ELITE_Permission.getManageOverlayPermission(this, 100);
            }
        });

        // With overlayGranted false, a press sets the flag and opens settings only if the
        // permission is still missing. Any later press, or the first press when already granted,
        // runs the interstitial with PermissionNextCallback. After one press, onResume shows
        // "Next" whether or not the permission was granted in settings.
        findViewById(R.id.tv_allow_permission).setOnClickListener(v -> {
            // Cleared on every press, as onResume also does, before any settings request below.
            MyFileApp.isShowDeviceSetting = false;
            if (!overlayGranted) {
                overlayGranted = true;
                if (!ELITE_Permission.isManageOverlayPermissionGranted(this)) {
                    FlowManage.markDeviceSettingShowing();
                    ELITE_Permission.getManageOverlayPermission(this, 100);
                }
            } else {
                FlowManage.showInterstitialView(ELITE_PermissionActivity.this, new PermissionNextCallback(ELITE_PermissionActivity.this));
            }
        });

    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        FlowManage.getInstance(ELITE_PermissionActivity.this).showOnResumeNativeView(ELITE_PermissionActivity.this, findViewById(R.id.native_container), findViewById(R.id.native_space_img), false, FlowManage.NATIVE_MEDIUM);
        MyFileApp.isShowDeviceSetting = false;
        if (ELITE_Permission.isManageOverlayPermissionGranted(this)) {
            overlayGranted = true;
            TextView permissionStatusText = findViewById(R.id.txtSystemOverlay);
            permissionStatusText.setText("Permitted");
            overlayCheckImage.setVisibility(View.VISIBLE);
        }

        // The label follows the flag, not a fresh permission check, so a flag set by an earlier
        // press also yields "Next".
        if (overlayGranted) {
            allowPermissionText.setText("Next");
        } else {
            allowPermissionText.setText("Allow Permission");
        }
    }
}
