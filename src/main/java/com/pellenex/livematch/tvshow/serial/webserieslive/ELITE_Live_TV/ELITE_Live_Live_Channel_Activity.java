/*
 * The category screen. onCreate shows a progress bar, queues a Volley request for the category
 * data, and attaches a category adapter bound to categoryList. Stored values read through
 * Ad_SharedPref decide the header, whether a permission info dialog appears, and how the back key
 * behaves. With Show_Guide 0, back presses lead through prompts to an exit sheet that can end the
 * process; with any other value they go through FlowManage and finish. exitPromptShown is the
 * in-memory state that sends later presses straight to the exit sheet.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Globle.ELITE_Permission;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Utils.ELITE_AppSharedPref;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Utils.ELITE_Globals;
import com.pellenex.livematch.tvshow.serial.webserieslive.R;
import com.jalmebex.myapp.AdConstValue;
import com.jalmebex.myapp.Ad_SharedPref;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyCallback;

import livechannel.ManageSettingClickListener;
import livechannel.CategoryResponseListener;
import livechannel.CategoryErrorListener;

import java.util.ArrayList;

public class ELITE_Live_Live_Channel_Activity extends AppCompatActivity {

    public RecyclerView channelRecycler;
    public ProgressBar progressBar;
    /**
     * This raw list is shared with ELITE_Live_CategoryAdapter, which holds the same object. It is
     * created empty in onCreate.
     */
    public ArrayList categoryList;
    /**
     * Set to true once a back press has chosen a prompt. It lives only in this activity instance,
     * so a new instance starts at false.
     */
    public boolean exitPromptShown = false;
    public ImageView headerImage, backButton;
    /** The category request's queue; its worker threads end when the screen is destroyed. */
    public RequestQueue requestQueue;
    /**
     * This is the default for every stored integer read here, so a missing key counts as 0; for
     * Show_Guide, that selects the guide branch.
     */
    public static final int ZERO_VALUE = 0;

    @Override
    public void onBackPressed() {
        // Trace with Show_Guide 0. On the first press, if the stored flag is false, the flag is
        // stored and showRateApp1 runs. If the flag is already true, the first press goes to
        // showRatingOrExitDialog. Every later press opens the exit sheet directly. None of these
        // paths finishes the activity.
        if (Ad_SharedPref.getInteger(AdConstValue.Show_Guide, ZERO_VALUE) == 0) {
            if (!exitPromptShown) {
                boolean playStoreCheck = ELITE_AppSharedPref.getBoolean(AdConstValue.isPlayStoreRateDialogCheck, false);
                if (!playStoreCheck) {
                    exitPromptShown = true;
                    // The flag is stored before the prompt opens, so later reads of it take the
                    // showRatingOrExitDialog branch instead.
                    ELITE_AppSharedPref.putBoolean(AdConstValue.isPlayStoreRateDialogCheck, true);
                    ELITE_Globals.showRateApp1(ELITE_Live_Live_Channel_Activity.this, new livechannel.RateAppCallback(this));
                    return;
                }
                showRatingOrExitDialog();
                return;
            }
            elite_openExitDialog(ELITE_Live_Live_Channel_Activity.this);
            return;
        }

        // With any other Show_Guide value, the screen closes only when FlowManage calls this
        // callback.
        FlowManage.showInterstitialBackView(this, new MyCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        });

    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elite_live_activity_live_channel);
        FlowManage.getInstance(ELITE_Live_Live_Channel_Activity.this).showNativeView(this, findViewById(R.id.native_container), findViewById(R.id.native_space_img), false, FlowManage.NATIVE_MEDIUM);
        channelRecycler = findViewById(R.id.rv_liveTvCategory);
        progressBar = findViewById(R.id.elite_progress);
        backButton = findViewById(R.id.elite_ivback);
        headerImage = findViewById(R.id.changeimg);

        if (Ad_SharedPref.getInteger(AdConstValue.Show_Guide, ZERO_VALUE) == 0) {
            // INVISIBLE hides the back button but keeps its layout slot.
            backButton.setVisibility(View.INVISIBLE);
            headerImage.setImageResource(R.drawable.elite_start_header);
            ViewGroup.LayoutParams layoutParams = headerImage.getLayoutParams();
            // Layout heights are in pixels, so 120 is not scaled for screen density. requestLayout
            // makes the changed height take effect.
            layoutParams.height = 120;
            headerImage.requestLayout();
            // The info dialog appears only when SystemOverlayDialog is 1 and ELITE_Permission
            // reports the permission is not granted. Back and outside taps cannot dismiss it, so
            // closing it is left to the listeners on btnManageSetting and iv_close.
            if (Ad_SharedPref.getInteger(AdConstValue.SystemOverlayDialog, ZERO_VALUE) == 1) {
                if (!ELITE_Permission.isManageSettingPermissionGranted(ELITE_Live_Live_Channel_Activity.this)) {
                    final Dialog dialog = new Dialog(ELITE_Live_Live_Channel_Activity.this, R.style.MyAlertDialogTheme);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.elite_live_ad_layout_dialog_permisson_info);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                    dialog.findViewById(R.id.btnManageSetting).setOnClickListener(new ManageSettingClickListener(ELITE_Live_Live_Channel_Activity.this, dialog));
                    dialog.findViewById(R.id.iv_close).setOnClickListener(new livechannel.PermissionDialogCloseListener(dialog));
                }
            }
        } else {
            backButton.setVisibility(View.VISIBLE);
            headerImage.setImageResource(R.drawable.elite_live_textt);
        }

        // The on-screen back button calls onBackPressed, so it follows the same prompt and exit
        // rules as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        progressBar.setVisibility(View.VISIBLE);
        categoryList = new ArrayList();
        // newRequestQueue starts the queue's threads. The request takes its URL from the stored
        // Different_Channel_Url string and hands its outcome to CategoryResponseListener or
        // CategoryErrorListener, both of which receive this activity.
        requestQueue = Volley.newRequestQueue(ELITE_Live_Live_Channel_Activity.this);
        requestQueue.add(new livechannel.ChannelCategoryRequest(
                Ad_SharedPref.getString(AdConstValue.Different_Channel_Url, ""),
                new CategoryResponseListener(this), new CategoryErrorListener(this)));
        channelRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached while categoryList is still empty and holds the same list
        // object, so what it shows is whatever categoryList contains.
        channelRecycler.setAdapter(new ELITE_Live_CategoryAdapter(categoryList, ELITE_Live_Live_Channel_Activity.this));
    }

    /**
     * Builds and shows the exit bottom sheet for any activity; being static, it needs no instance
     * of this screen. The window is full width and content height, uses the library's dialog
     * animation, opens expanded, and is cancelable, so the back key can dismiss it.
     */
    public static void elite_openExitDialog(final Activity activity) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, com.jalmebex.myapp.R.style.AD_CustomBottomSheetDialogTheme);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(bottomSheetDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.windowAnimations = com.jalmebex.myapp.R.style.AD_DialogAnimation;
        bottomSheetDialog.getWindow().setAttributes(layoutParams);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetDialog.setContentView(R.layout.elite_exit_dialog);
        // If the activity is already finishing, the sheet is not shown, but the views below are
        // still looked up and wired.
        if (!activity.isFinishing()) {
            bottomSheetDialog.show();
        }

        TextView txtHeading = bottomSheetDialog.findViewById(R.id.tvExit);
        TextView exit = bottomSheetDialog.findViewById(R.id.btn_exit);
        TextView no = bottomSheetDialog.findViewById(R.id.no);
        LinearLayout llExit1 = bottomSheetDialog.findViewById(R.id.llExit1);
        LinearLayout llExit = bottomSheetDialog.findViewById(R.id.llExit);
        // By default, the llExit area is visible and llExit1 is hidden; only the final branch
        // below swaps them.
        llExit1.setVisibility(View.GONE);
        llExit.setVisibility(View.VISIBLE);

        // With Exit_Dialog_Ads_Status 1, a big native view is requested, using the resume or
        // create variant according to Native_Banner_OnCreate_Resume_Status. With 2,
        // showMoreAppsCustomNativeAd is used. Any other value, including a missing key, shows
        // llExit1 and hides llExit.
        if (Ad_SharedPref.getInteger(AdConstValue.Exit_Dialog_Ads_Status, ZERO_VALUE) == 1) {
            if (Ad_SharedPref.getInteger(AdConstValue.Native_Banner_OnCreate_Resume_Status, ZERO_VALUE) == 1) {
                FlowManage.getInstance(activity).showOnResumeNativeView(activity, bottomSheetDialog.findViewById(R.id.native_container), bottomSheetDialog.findViewById(R.id.native_space_img), false, FlowManage.NATIVE_BIG);
            } else {
                FlowManage.getInstance(activity).showNativeView(activity, bottomSheetDialog.findViewById(R.id.native_container), bottomSheetDialog.findViewById(R.id.native_space_img), false, FlowManage.NATIVE_BIG);
            }
        } else if (Ad_SharedPref.getInteger(AdConstValue.Exit_Dialog_Ads_Status, ZERO_VALUE) == 2) {
            FlowManage.showMoreAppsCustomNativeAd(activity, bottomSheetDialog.findViewById(R.id.native_container), bottomSheetDialog.findViewById(R.id.native_space_img), false, FlowManage.NATIVE_BIG);
        } else {
            llExit1.setVisibility(View.VISIBLE);
            llExit.setVisibility(View.GONE);
        }

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // finishAffinity closes this task's activities, and System.exit(0) then ends the
                // whole process. Tapping the heading does the same.
                activity.finishAffinity();
                System.exit(0);
            }
        });


        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        txtHeading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                activity.finishAffinity();
                System.exit(0);
            }
        });
    }

    /**
     * Reached on a guide-mode back press once the stored flag is true. With a RatingDialog_Count n
     * of 0, or with isRateDialogCheck stored, it goes straight to the exit sheet; the n == 0 test
     * also keeps the modulo below from dividing by zero. Otherwise a stored counter c rises by one
     * on each call and the exit sheet opens, until c is a positive multiple of n. Example with n =
     * 3: c values 0, 1 and 2 each give an exit sheet; at 3, c is reset to 0 and showDialogRating
     * runs instead.
     */
    public final void showRatingOrExitDialog() {
        int ratingDialogCount = Ad_SharedPref.getInteger(AdConstValue.RatingDialog_Count, ZERO_VALUE);
        boolean isRateDialogCheck = ELITE_AppSharedPref.getBoolean(AdConstValue.isRateDialogCheck, false);
        if (ratingDialogCount == 0 || isRateDialogCheck) {
            exitPromptShown = true;
            elite_openExitDialog(ELITE_Live_Live_Channel_Activity.this);
        } else {
            exitPromptShown = true;
            ratingDialogCount = Ad_SharedPref.getInteger(AdConstValue.RatingDialog_Count, ZERO_VALUE);
            int ad_RatingDialogCurrentCount = ELITE_AppSharedPref.getInteger(AdConstValue.App_RatingDialogCurrentCount, ZERO_VALUE);
            if (ad_RatingDialogCurrentCount > 0 && ad_RatingDialogCurrentCount % ratingDialogCount == 0) {
                try {
                    // The counter is reset before the dialog call, so if showDialogRating throws,
                    // the empty catch swallows it, the cycle still restarts, and no exit sheet
                    // appears on that press.
                    ELITE_AppSharedPref.putInteger(AdConstValue.App_RatingDialogCurrentCount, ZERO_VALUE);
                    ELITE_Globals.showDialogRating(ELITE_Live_Live_Channel_Activity.this);
                } catch (Exception e) {
                }
            } else {
                ELITE_AppSharedPref.putInteger(AdConstValue.App_RatingDialogCurrentCount, ad_RatingDialogCurrentCount + 1);
                elite_openExitDialog(ELITE_Live_Live_Channel_Activity.this);
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the medium native view again on each resume, into the same containers used in
        // onCreate.
        FlowManage.getInstance(ELITE_Live_Live_Channel_Activity.this).showOnResumeNativeView(this, findViewById(R.id.native_container), findViewById(R.id.native_space_img), false, FlowManage.NATIVE_MEDIUM);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requestQueue.stop();
    }
}
