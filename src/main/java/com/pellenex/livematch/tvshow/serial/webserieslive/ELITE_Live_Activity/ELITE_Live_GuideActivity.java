/*
 * Shows one entry at a time from the string array resource elite_live_guide_array, starting at the
 * index given in the "pos" extra, and lets the user step through the entries with arrow images.
 * currentIndex is the only position state. The prev and next listeners each read and change it,
 * then set the visibility of four arrow images, with prev1 and next1 standing in at the first and
 * last entry. Leaving goes through FlowManage.showInterstitialBackView, whose callback finishes
 * the activity.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pellenex.livematch.tvshow.serial.webserieslive.R;
import com.jalmebex.myapp.FlowManage;
import com.jalmebex.myapp.MyCallback;

public class ELITE_Live_GuideActivity extends AppCompatActivity {
    /**
     * The listeners below switch next, prev, next1 and prev1 together, using INVISIBLE rather than
     * GONE so each image keeps its layout space.
     */
    public ImageView next, next1, prev, prev1, backButton;
    public String[] data;
    public int currentIndex = 0;
    public TextView tvData;

    @Override
    public void onBackPressed() {
        // finish() runs only inside the callback, so the activity stays open until FlowManage
        // calls callbackCall.
        FlowManage.showInterstitialBackView(ELITE_Live_GuideActivity.this, new MyCallback() {
            @Override
            public void callbackCall() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elite_live_activity_guide);
        FlowManage.getInstance(ELITE_Live_GuideActivity.this).showNativeView(ELITE_Live_GuideActivity.this,findViewById(R.id.native_container),findViewById(R.id.native_space_img),false,FlowManage.NATIVE_MEDIUM);
        backButton = findViewById(R.id.elite_ivback);
        tvData = findViewById(R.id.tvData);
        TextView tvNoData = findViewById(R.id.tvNoData);
        prev = findViewById(R.id.ivPrev);
        prev1 = findViewById(R.id.ivPrev1);
        next = findViewById(R.id.ivNext);
        next1 = findViewById(R.id.ivNext1);
        data = getResources().getStringArray(R.array.elite_live_guide_array);
        // Defaults to 0, the first entry, when the caller gives no "pos" extra.
        currentIndex = getIntent().getIntExtra("pos", 0);
        // A "pos" outside the array throws ArrayIndexOutOfBoundsException, which is caught here,
        // so tvData keeps its layout text.
        try {
            tvData.setText(data[currentIndex]);
        } catch (Exception e) {
        }
        // prev starts GONE whatever "pos" is, and the first press of next makes it VISIBLE.
        prev.setVisibility(View.GONE);
        // At either end of the list the alternate arrow image takes the place of the active one
        prev.setOnClickListener(view -> {
            // Example with three entries at index 1: pressing prev moves to 0 and shows entry 0,
            // then swaps prev for prev1 because the start has been reached.
            if (currentIndex > 0) {
                currentIndex--;
                tvData.setText(data[currentIndex]);
                next.setVisibility(View.VISIBLE);
                next1.setVisibility(View.INVISIBLE);
                if (currentIndex == 0) {
                    prev.setVisibility(View.INVISIBLE);
                    prev1.setVisibility(View.VISIBLE);
                } else {
                    prev1.setVisibility(View.INVISIBLE);
                }
            } else {
                // Already at index 0, so only the start-of-list visibility is applied again and
                // the text does not change.
                prev.setVisibility(View.INVISIBLE);
                next.setVisibility(View.VISIBLE);
                next1.setVisibility(View.INVISIBLE);
                prev1.setVisibility(View.VISIBLE);
            }
        });
        next.setOnClickListener(view -> {
            // Example with three entries at index 1: pressing next moves to 2, which equals length
            // - 1, so next is hidden and next1 is shown.
            if (currentIndex < data.length - 1) {
                currentIndex++;
                tvData.setText(data[currentIndex]);
                if (currentIndex == data.length - 1) {
                    next.setVisibility(View.INVISIBLE);
                    prev.setVisibility(View.VISIBLE);
                    prev1.setVisibility(View.INVISIBLE);
                    next1.setVisibility(View.VISIBLE);
                } else {
                    prev.setVisibility(View.VISIBLE);
                    next1.setVisibility(View.INVISIBLE);
                    prev1.setVisibility(View.INVISIBLE);
                }
            } else {
                // Already at the last entry, so the end-of-list visibility is applied again and
                // the text stays.
                next.setVisibility(View.INVISIBLE);
                prev.setVisibility(View.VISIBLE);
                prev1.setVisibility(View.INVISIBLE);
                next1.setVisibility(View.VISIBLE);
            }
        });
        // The back icon calls onBackPressed so it takes the same FlowManage path as the system
        // back button.
        backButton.setOnClickListener(view -> onBackPressed());
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate on the first start, so FlowManage gets both the
        // create and the resume call for the same container.
        FlowManage.getInstance(ELITE_Live_GuideActivity.this).showOnResumeNativeView(ELITE_Live_GuideActivity.this,findViewById(R.id.native_container),findViewById(R.id.native_space_img),false,FlowManage.NATIVE_MEDIUM);
    }

}
