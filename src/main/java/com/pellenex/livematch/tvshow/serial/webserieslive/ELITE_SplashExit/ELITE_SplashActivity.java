/*
 * Startup screen that sets the FlowManage application id, initializes ELITE_AppSharedPref and
 * calls ADSinit from BaseSplashActivity with the version code, that id and the facebook_app_id
 * string. When the listener's onSuccess runs, it reads the App_Screen string from Ad_SharedPref,
 * starts exactly one next screen and then finishes the splash. The checks run in this order:
 * privacy screen, overlay permission, swipe onboarding, then Show_Guide choosing between the
 * channel list and the main activity.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity.ELITE_Live_MainActivity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV.ELITE_Live_Live_Channel_Activity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Globle.ELITE_Permission;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Utils.ELITE_AppSharedPref;
import com.pellenex.livematch.tvshow.serial.webserieslive.R;
import com.jalmebex.myapp.AdConstValue;
import com.jalmebex.myapp.Ad_SharedPref;
import com.jalmebex.myapp.BaseSplashActivity;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyCallback;
import com.jalmebex.myapp.getDataListner;

public class ELITE_SplashActivity extends BaseSplashActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Reads versionCode from this package's info; if the lookup throws NameNotFoundException, the
     * trace is printed and DEFAULT_CODE (0) is returned.
     */
    public int getCurrentVersionCode() {
        PackageManager packageManager = getPackageManager();
        int versionCode = DEFAULT_CODE;
        try {
            versionCode = packageManager.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Empty on purpose, so back is ignored while the splash waits for ADSinit.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.elite_live_activity_splash);
        FlowManage.app_applicationId = 139;
        // Initialized here and again inside onSuccess, so the privacy and swipe flags read there
        // come from an initialized store.
        ELITE_AppSharedPref.init(ELITE_SplashActivity.this);
        ADSinit(ELITE_SplashActivity.this, getCurrentVersionCode(), String.valueOf(FlowManage.app_applicationId), getResources().getString(R.string.facebook_app_id), new getDataListner() {
            @Override
            public MyCallback onSuccess() {
                ELITE_AppSharedPref.init(ELITE_SplashActivity.this);
                // App_Screen is tested with contains, so several digits can be set at once; the
                // default is "0". Example: with "123", the "1" test wins and the privacy screen
                // opens with no further checks. With "23", stored consent and no overlay
                // permission open the permission screen; with permission granted, the swipe screen
                // opens if isAllScreenCheck is false.
                if (Ad_SharedPref.getString(AdConstValue.App_Screen, "0").contains("1")) {
                    Intent intent = new Intent(ELITE_SplashActivity.this, ELITE_Privacy_Policy_Activity.class);
                    startActivity(intent);
                } else {
                    // Without stored consent, the privacy screen is shown whatever "2" or "3" say.
                    if (ELITE_AppSharedPref.getBoolean(AdConstValue.isCheckPrivacy, false)) {
                        if (Ad_SharedPref.getString(AdConstValue.App_Screen, "0").contains("2") && !ELITE_Permission.isManageOverlayPermissionGranted(ELITE_SplashActivity.this)) {
                            Intent intent = new Intent(ELITE_SplashActivity.this, ELITE_PermissionActivity.class);
                            startActivity(intent);
                        } else if (Ad_SharedPref.getString(AdConstValue.App_Screen, "0").contains("3") && !ELITE_AppSharedPref.getBoolean(AdConstValue.isAllScreenCheck, false)) {
                            Intent intent = new Intent(ELITE_SplashActivity.this, ELITE_SwipeScreenActivity.class);
                            startActivity(intent);
                        } else {
                            // A Show_Guide value of 0, which is also the default, opens the
                            // channel activity; any other value opens ELITE_Live_MainActivity.
                            if (Ad_SharedPref.getInteger(AdConstValue.Show_Guide, 0) == 0) {
                                Intent intent = new Intent(ELITE_SplashActivity.this, ELITE_Live_Live_Channel_Activity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(ELITE_SplashActivity.this, ELITE_Live_MainActivity.class);
                                startActivity(intent);
                            }
                        }
                    } else {
                        Intent intent = new Intent(ELITE_SplashActivity.this, ELITE_Privacy_Policy_Activity.class);
                        startActivity(intent);
                    }
                }
                // Finishing after startActivity removes the splash from the back stack on every
                // branch; the MyCallback result returned here is null.
                finish();
                return null;
            }
        });
    }

}
