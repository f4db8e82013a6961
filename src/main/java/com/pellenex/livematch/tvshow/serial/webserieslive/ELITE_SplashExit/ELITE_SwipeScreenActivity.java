/*
 * Runs a three-page onboarding pager with a dots indicator and a native ad, filled from parallel
 * arrays of images, descriptions and subtitles. The page listener stores the selected page in
 * currentPage and swaps the Next/Continue button for the start button on the last page; the Next
 * button reads that same field to move forward one page. Start and skip both store
 * isAllScreenCheck as true, which lets the splash skip this screen later, and hand a
 * SwipeNextCallback to the interstitial flow. The "isSwip" extra decides whether back only closes
 * this screen or exits the app.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Adp.ELITE_SwipeAdapter;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Utils.ELITE_AppSharedPref;
import com.pellenex.livematch.tvshow.serial.webserieslive.R;
import com.jalmebex.myapp.AdConstValue;
import com.jalmebex.myapp.FlowManage;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import listeners.SwipeNextCallback;

public class ELITE_SwipeScreenActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public DotsIndicator dotsIndicator;
    public TextView skipText, nextText, startAppText;

    /**
     * The three arrays are kept at the same length (three) and passed together to the adapter. The
     * page listener and the Next handler only handle indexes 0 to 2, so adding a page means
     * extending those branches as well.
     */
    public int[] imageIds = {
            R.drawable.elite_img1,
            R.drawable.elite_img2,
            R.drawable.elite_img3
    };
    public String[] descriptions = {
            "TV Streaming app for watching Live TV Channels.",
            "You can now watch your favorite TV Channels.",
            "Best TV Streaming app for watching Live TV Channels."
    };

    public String[] subtitles = {
            "Online Tv Channel",
            "Online Tv Channel",
            "Online Tv Channel"
    };
    /**
     * Written only in onPageSelected; it starts at 0 to match the setCurrentItem(0) call in
     * onCreate.
     */
    public int currentPage = 0;
    /**
     * Defaults to "0" and is replaced by the "isSwip" extra whenever the intent has any extras. If
     * that key is missing, the value becomes null, which is why onBackPressed checks for null.
     */
    public String swipeFlag = "0";
    public static final int DEFAULT_CODE = 0;
    @Override
    public void onBackPressed() {
        // Only "1", in any case, makes back close just this screen; null or any other value ends
        // the whole app.
        if (swipeFlag != null && swipeFlag.equalsIgnoreCase("1")) {
            finish();
        } else {
            finishAffinity();
            System.exit(0);
        }
    }
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elite_activity_swipe_screen);
        FlowManage.getInstance(ELITE_SwipeScreenActivity.this).showNativeView(ELITE_SwipeScreenActivity.this, findViewById(R.id.native_container), findViewById(R.id.native_space_img), false, FlowManage.NATIVE_MEDIUM);

        if (getIntent().getExtras() != null) {
            swipeFlag = getIntent().getExtras().getString("isSwip");
        }
        viewPager = findViewById(R.id.innerguidePager);
        dotsIndicator = findViewById(R.id.dots_indicator);
        skipText = findViewById(R.id.tv_skip);
        nextText = findViewById(R.id.tv_continue);
        // Starts as "Next" to match page 0 before any page change fires.
        nextText.setText("Next");
        startAppText = findViewById(R.id.tv_startapp);
        ELITE_SwipeAdapter swipeAdapter = new ELITE_SwipeAdapter(ELITE_SwipeScreenActivity.this, imageIds, descriptions, subtitles);
        viewPager.setAdapter(swipeAdapter);
        viewPager.setCurrentItem(0);
        dotsIndicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                if (currentPage == 0) {
                    nextText.setText("Next");
                    nextText.setVisibility(View.VISIBLE);
                    startAppText.setVisibility(View.GONE);
                } else if (currentPage == 1) {
                    nextText.setText("Continue");
                    nextText.setVisibility(View.VISIBLE);
                    startAppText.setVisibility(View.GONE);
                } else if (currentPage == 2) {
                    nextText.setVisibility(View.GONE);
                    startAppText.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The button is hidden on the last page, so there is no branch for index 2; moving the
        // pager fires onPageSelected, which updates currentPage and the labels.
        nextText.setOnClickListener(v -> {
            if (currentPage == 0) {
                viewPager.setCurrentItem(1);
            } else if (currentPage == 1) {
                viewPager.setCurrentItem(2);
            }
        });
        // The flag is written before the interstitial call, so onboarding counts as seen even if
        // the next screen never opens.
        startAppText.setOnClickListener(v -> {
            ELITE_AppSharedPref.putBoolean(AdConstValue.isAllScreenCheck,true);
            FlowManage.showInterstitialView(ELITE_SwipeScreenActivity.this, new SwipeNextCallback(ELITE_SwipeScreenActivity.this));
        });
        // Skip does exactly what the start button does, from any page.
        skipText.setOnClickListener(v -> {
            ELITE_AppSharedPref.putBoolean(AdConstValue.isAllScreenCheck,true);
            FlowManage.showInterstitialView(ELITE_SwipeScreenActivity.this, new SwipeNextCallback(ELITE_SwipeScreenActivity.this));
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Repeats the native-view request from onCreate on every resume.
        FlowManage.getInstance(ELITE_SwipeScreenActivity.this).showOnResumeNativeView(ELITE_SwipeScreenActivity.this, findViewById(R.id.native_container), findViewById(R.id.native_space_img), false, FlowManage.NATIVE_MEDIUM);
    }
}
