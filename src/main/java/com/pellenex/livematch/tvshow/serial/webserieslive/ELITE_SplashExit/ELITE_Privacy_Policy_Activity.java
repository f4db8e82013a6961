/*
 * Shows the privacy policy consent screen with a banner ad: a checkbox, a link to the policy and
 * an agree button. Its look depends on the isCheckPrivacy flag in ELITE_AppSharedPref. Once
 * consent is stored, the box is shown checked and locked and the agree button uses its normal
 * style; otherwise the box can be changed and the button uses the pressed style. Clicks on the
 * link, changes to the box and agree presses each go to a listener class from the listeners
 * package that receives this activity. The banner is requested in onCreate and again on each
 * resume.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Utils.ELITE_AppSharedPref;
import com.pellenex.livematch.tvshow.serial.webserieslive.R;
import com.jalmebex.myapp.AdConstValue;
import com.jalmebex.myapp.FlowManage;

import listeners.AgreeClickListener;
import listeners.PrivacyCheckChangeListener;
import listeners.PrivacyLinkClickListener;

public class ELITE_Privacy_Policy_Activity extends AppCompatActivity {

    public CheckBox checkBox;
    public TextView agreeButton, checkText;
    public LinearLayout checkBoxLayout;
    public TextView privacyText;
    public static final int DEFAULT_CODE = 0;

    /**
     * Back exits the whole app, as on the permission screen, rather than returning to the splash.
     */
    @Override
    public void onBackPressed() {
        finishAffinity();
        System.exit(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.elite_activity_privacy_policy);
        FlowManage.getInstance(ELITE_Privacy_Policy_Activity.this).showBannerAds(ELITE_Privacy_Policy_Activity.this, findViewById(R.id.llBannerAd));
        checkText = findViewById(R.id.tvCheck);
        checkBoxLayout = findViewById(R.id.llCheckBox);
        privacyText = findViewById(R.id.ivTextPrivacy);
        agreeButton = findViewById(R.id.tv_agree);
        checkBox = findViewById(R.id.cb_check1);
        // The leading dot is part of the shown text, and the underline markup makes it read as a
        // link; PrivacyLinkClickListener handles the click.
        privacyText.setText(Html.fromHtml("<u>" + ".Privacy policy</u>"));

        // The false default sends a first launch to the editable branch. Both branches set the
        // same tint list, so only the text color, the interaction flags and the agree button style
        // differ.
        if (ELITE_AppSharedPref.getBoolean(AdConstValue.isCheckPrivacy, false)) {
            checkBox.setChecked(true);
            ColorStateList colorStateList = ContextCompat.getColorStateList(this, R.color.checkbox_filter_tint);
            CompoundButtonCompat.setButtonTintList(checkBox, colorStateList);
            checkText.setTextColor(getResources().getColor(R.color.txt_privacy_dic));
            // Turning off clickable, enabled and focusable together keeps stored consent from
            // being unchecked on this screen.
            checkBox.setClickable(false);
            checkBox.setEnabled(false);
            checkBox.setFocusable(false);
            agreeButton.setBackgroundResource(R.drawable.elite_bg_btn_normal);
            agreeButton.setTextColor(getResources().getColor(R.color.elite_live_white));
        } else {
            checkBox.setChecked(false);
            ColorStateList colorStateList = ContextCompat.getColorStateList(this, R.color.checkbox_filter_tint);
            CompoundButtonCompat.setButtonTintList(checkBox, colorStateList);
            checkText.setTextColor(getResources().getColor(R.color.txt_privacy));
            checkBox.setClickable(true);
            checkBox.setEnabled(true);
            checkBox.setFocusable(true);
            agreeButton.setBackgroundResource(R.drawable.elite_bg_btn_pressed);
            agreeButton.setTextColor(getResources().getColor(R.color.elite_live_color_primary));
        }

        // Listeners are attached after the setChecked calls above, so restoring the stored state
        // does not fire PrivacyCheckChangeListener.
        privacyText.setOnClickListener(new PrivacyLinkClickListener(ELITE_Privacy_Policy_Activity.this));
        checkBox.setOnCheckedChangeListener(new PrivacyCheckChangeListener(ELITE_Privacy_Policy_Activity.this));
        agreeButton.setOnClickListener(new AgreeClickListener(ELITE_Privacy_Policy_Activity.this));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the banner request into the same llBannerAd container on every resume.
        FlowManage.getInstance(ELITE_Privacy_Policy_Activity.this).showOnResumeBannerAds(ELITE_Privacy_Policy_Activity.this, findViewById(R.id.llBannerAd));
    }
}
