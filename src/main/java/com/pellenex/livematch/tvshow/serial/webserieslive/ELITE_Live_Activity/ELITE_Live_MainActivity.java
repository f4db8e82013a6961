/*
 * Home screen with two entry buttons, an optional settings-permission dialog and a back flow that
 * ends in an exit bottom sheet. Each button goes through FlowManage.showInterstitialView and
 * starts its target activity from the callback. Back presses share the doubleBackToExitPressedOnce
 * field with Rateapp and the rate prompt. While the stored isPlayStoreRateDialogCheck flag is
 * false, back shows a rate prompt whose listener calls continueAfterRate. Otherwise back goes
 * through Rateapp's counter. Once the field is true, every back press opens the exit sheet
 * directly. openExitDialog is static and uses only its Activity argument.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.livetv.listeners.DismissDialogClickListener;
import app.livetv.listeners.PermissionDialogClickListener;
import app.livetv.listeners.ShowRateListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV.ELITE_Live_Live_Channel_Activity;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Globle.ELITE_Permission;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Utils.ELITE_AppSharedPref;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Utils.ELITE_Globals;
import com.pellenex.livematch.tvshow.serial.webserieslive.R;
import com.jalmebex.myapp.AdConstValue;
import com.jalmebex.myapp.Ad_SharedPref;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyCallback;

public class ELITE_Live_MainActivity extends AppCompatActivity {
    /**
     * This is instance state, so it starts false again whenever the activity is recreated; the
     * stored flags used below persist across launches instead.
     */
    public boolean doubleBackToExitPressedOnce = false;
    public static final int MODE_DEFAULT = 0;
    public ImageView btnTVGuide, btnLiveTv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elite_live_activity_main);
        FlowManage.getInstance(ELITE_Live_MainActivity.this).showNativeView(ELITE_Live_MainActivity.this,findViewById(R.id.native_container),findViewById(R.id.native_space_img),false,FlowManage.NATIVE_BIG);
        btnTVGuide = findViewById(R.id.BtnTVGuide);
        btnLiveTv = findViewById(R.id.BtnLiveTv);
        btnTVGuide = findViewById(R.id.BtnTVGuide);
        btnLiveTv = findViewById(R.id.BtnLiveTv);
        // The listeners are inner classes so their callbacks can call startActivity with this
        // activity as the context.
        btnTVGuide.setOnClickListener(new OpenTvGuideClickListener());
        btnLiveTv.setOnClickListener(new OpenLiveChannelClickListener());
        // Permission info dialog when enabled and the manage-settings permission is not granted
        if (Ad_SharedPref.getInteger(AdConstValue.SystemOverlayDialog, 0) == 1) {
            if (!ELITE_Permission.isManageSettingPermissionGranted(ELITE_Live_MainActivity.this)){
                final Dialog dialog = new Dialog(ELITE_Live_MainActivity.this, R.style.MyAlertDialogTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.elite_live_ad_layout_dialog_permisson_info);
                // The dialog cannot be cancelled by back or by an outside touch, so it closes only
                // through the two button listeners below.
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                View btnManageSetting = dialog.findViewById(R.id.btnManageSetting);
                btnManageSetting.setOnClickListener(new PermissionDialogClickListener(ELITE_Live_MainActivity.this, dialog));
                View mCloseImg = dialog.findViewById(R.id.iv_close);
                mCloseImg.setOnClickListener(new DismissDialogClickListener(dialog));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first rate prompt or Rateapp sets this, and from then on this instance skips the
        // rate logic.
        if (doubleBackToExitPressedOnce) {
            openExitDialog(ELITE_Live_MainActivity.this);
            return;
        }
        // The else branch writes this flag true, so it runs only while the stored value is still
        // false.
        if (ELITE_AppSharedPref.getBoolean(AdConstValue.isPlayStoreRateDialogCheck, false)) {
            Rateapp();
        } else {
            this.doubleBackToExitPressedOnce = true;
            ELITE_AppSharedPref.putBoolean(AdConstValue.isPlayStoreRateDialogCheck, true);
            // The exit sheet does not open here; it follows when ShowRateListener calls
            // continueAfterRate.
            ELITE_Globals.showRateApp1(ELITE_Live_MainActivity.this, new ShowRateListener(ELITE_Live_MainActivity.this));
        }
    }

    /**
     * Called by ShowRateListener when the store-review prompt has ended: the back flow goes on to
     * the exit sheet.
     */
    public void continueAfterRate() {
        openExitDialog(ELITE_Live_MainActivity.this);
    }

    /**
     * Both branches set doubleBackToExitPressedOnce, so the next back press in this instance opens
     * the exit sheet directly.
     */
    public final void Rateapp() {
        // A RatingDialog_Count of 0 takes this branch, which keeps the modulo below from dividing
        // by zero. A true isRateDialogCheck also skips the counting.
        if (Ad_SharedPref.getInteger(AdConstValue.RatingDialog_Count, 0) == 0 || ELITE_AppSharedPref.getBoolean(AdConstValue.isRateDialogCheck, false)) {
            this.doubleBackToExitPressedOnce = true;
        } else {
            this.doubleBackToExitPressedOnce = true;
            int actualDiff = Ad_SharedPref.getInteger(AdConstValue.RatingDialog_Count, 0);
            int currDiffcounter = ELITE_AppSharedPref.getInteger(AdConstValue.App_RatingDialogCurrentCount, 0);
            // Trace with RatingDialog_Count 3: stored counts 0, 1 and 2 are raised to 1, 2 and 3,
            // and the exit sheet opens each time. At 3, 3 % 3 == 0, so the count resets to 0 and
            // the rating dialog shows instead. The dialog therefore appears on every fourth call.
            if (currDiffcounter > 0 && currDiffcounter % actualDiff == 0) {
                try {
                    ELITE_AppSharedPref.putInteger(AdConstValue.App_RatingDialogCurrentCount, 0);
                    ELITE_Globals.showDialogRating(ELITE_Live_MainActivity.this);
                } catch (Exception ignored) {
                }
                // Returning here means the rating dialog takes the place of the exit sheet for
                // this press.
                return;
            } else {
                currDiffcounter = currDiffcounter + 1;
                ELITE_AppSharedPref.putInteger(AdConstValue.App_RatingDialogCurrentCount, currDiffcounter);
            }
        }
        openExitDialog(ELITE_Live_MainActivity.this);
    }


    /**
     * A new sheet is built on every call, and activity supplies both the dialog context and the
     * target of finishAffinity.
     */
    public static void openExitDialog(Activity activity) {
        final BottomSheetDialog sheetDialog = new BottomSheetDialog(activity, com.jalmebex.myapp.R.style.AD_CustomBottomSheetDialogTheme);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Starting from the window's current attributes means only width, height and animation
        // change.
        layoutParams.copyFrom(sheetDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = com.jalmebex.myapp.R.style.AD_DialogAnimation;
        sheetDialog.getWindow().setAttributes(layoutParams);
        sheetDialog.setCancelable(true);
        sheetDialog.setCancelable(true);
        sheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        sheetDialog.setContentView(R.layout.elite_exit_dialog);
        // The sheet is not shown while the activity is finishing, but the views below are still
        // looked up and wired.
        if (!activity.isFinishing()){
            sheetDialog.show();
        }
        TextView exit = sheetDialog.findViewById(R.id.tvExit);
        TextView btnExit = sheetDialog.findViewById(R.id.btn_exit);
        TextView no = sheetDialog.findViewById(R.id.no);
        LinearLayout llExit1 = sheetDialog.findViewById(R.id.llExit1);
        LinearLayout llExit = sheetDialog.findViewById(R.id.llExit);

        // This is the default content; only the final else branch swaps the two layouts.
        llExit1.setVisibility(View.GONE);
        llExit.setVisibility(View.VISIBLE);

        // Exit_Dialog_Ads_Status picks the sheet content: 1 puts a FlowManage native view in
        // native_container, 2 puts in the more-apps view, and any other value shows llExit1
        // instead.
        if (Ad_SharedPref.getInteger(AdConstValue.Exit_Dialog_Ads_Status, 0) == 1) {
            // A Native_Banner_OnCreate_Resume_Status of 1 selects the on-resume form of the native
            // call.
            if (Ad_SharedPref.getInteger(AdConstValue.Native_Banner_OnCreate_Resume_Status, 0) == 1) {
                FlowManage.getInstance(activity).showOnResumeNativeView(activity, sheetDialog.findViewById(R.id.native_container), sheetDialog.findViewById(R.id.native_space_img), false, FlowManage.NATIVE_BIG);
            }
            else {
                FlowManage.getInstance(activity).showNativeView(activity, sheetDialog.findViewById(R.id.native_container), sheetDialog.findViewById(R.id.native_space_img), false, FlowManage.NATIVE_BIG);
            }
        }
        else if (Ad_SharedPref.getInteger(AdConstValue.Exit_Dialog_Ads_Status, 0) == 2) {
            FlowManage.showMoreAppsCustomNativeAd(activity, sheetDialog.findViewById(R.id.native_container), sheetDialog.findViewById(R.id.native_space_img), false, FlowManage.NATIVE_BIG);
        }
        else {
            llExit1.setVisibility(View.VISIBLE);
            llExit.setVisibility(View.GONE);
        }
        // btn_exit and tvExit do the same thing: they close the sheet, finish every activity in
        // the task affinity, then end the process with System.exit(0).
        btnExit.setOnClickListener(view -> {
            sheetDialog.dismiss();
            activity.finishAffinity();
            System.exit(0);
        });
        // This only closes the sheet, and the calling activity stays open.
        no.setOnClickListener(view -> sheetDialog.dismiss());
        exit.setOnClickListener(view -> {
            sheetDialog.dismiss();
            activity.finishAffinity();
            System.exit(0);
        });

    }


    public class OpenTvGuideClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            openTvGuide();
        }
        public void openTvGuide() {
            // ELITE_Live_TVGuideActivity starts only when FlowManage invokes callbackCall;
            // openLiveChannel below works the same way for the channel screen.
            FlowManage.showInterstitialView(ELITE_Live_MainActivity.this, new MyCallback() {
                @Override
                public void callbackCall() {
                    startActivity(new Intent(ELITE_Live_MainActivity.this, ELITE_Live_TVGuideActivity.class));
                }
            });
        }
    }

    public class OpenLiveChannelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            openLiveChannel();
        }
        public void openLiveChannel() {
            FlowManage.showInterstitialView(ELITE_Live_MainActivity.this, new MyCallback() {
                @Override
                public void callbackCall() {
                    startActivity(new Intent(ELITE_Live_MainActivity.this, ELITE_Live_Live_Channel_Activity.class));
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first start this runs right after onCreate, so FlowManage gets both the create
        // and the resume call for native_container.
        FlowManage.getInstance(ELITE_Live_MainActivity.this).showOnResumeNativeView(ELITE_Live_MainActivity.this,findViewById(R.id.native_container),findViewById(R.id.native_space_img),false,FlowManage.NATIVE_BIG);
    }


}
