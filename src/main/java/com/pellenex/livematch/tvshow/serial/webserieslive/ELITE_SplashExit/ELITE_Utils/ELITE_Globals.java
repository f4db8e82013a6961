package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_SplashExit.ELITE_Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.pellenex.livematch.tvshow.serial.webserieslive.R;
import com.jalmebex.myapp.AdConstValue;

/**
 * The two rating prompts of the back flow: the store's in-app review and the app's own star
 * dialog.
 */
public class ELITE_Globals {

    /**
     * Called once the in-app review flow has ended.
     */
    public interface ShowrateCallback {
        void ShowratebackCall();
    }

    /**
     * Asks the store for its in-app review flow and launches it. The callback runs when the flow
     * ends, whether or not the store showed anything, and also when the request fails.
     */
    public static void showRateApp1(Activity activity, ShowrateCallback callback) {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(request -> {
            if (request.isSuccessful()) {
                ReviewInfo reviewInfo = request.getResult();
                manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(flow -> callback.ShowratebackCall());
            } else {
                callback.ShowratebackCall();
            }
        });
    }

    /**
     * Five stars that fill up to the one tapped, with the matching face. Submit with 4 or 5 opens
     * the store page and stores isRateDialogCheck, which stops this dialog for good; a lower rating
     * first shows the feedback box, and the next submit thanks and closes.
     */
    public static void showDialogRating(Activity activity) {
        final Dialog dialog = new Dialog(activity, R.style.MyAlertDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.elite_live_ad_rating_dialog);

        final ImageView[] stars = {
                dialog.findViewById(R.id.ivRating1),
                dialog.findViewById(R.id.ivRating2),
                dialog.findViewById(R.id.ivRating3),
                dialog.findViewById(R.id.ivRating4),
                dialog.findViewById(R.id.ivRating5)
        };
        final int[] starRows = {R.id.llRating1, R.id.llRating2, R.id.llRating3, R.id.llRating4, R.id.llRating5};
        final int[] faces = {
                R.drawable.elite_live_ad_rating_1,
                R.drawable.elite_live_ad_rating_2,
                R.drawable.elite_live_ad_rating_3,
                R.drawable.elite_live_ad_rating_4,
                R.drawable.elite_live_ad_rating_5
        };
        final ImageView emoji = dialog.findViewById(R.id.ivEmoji);
        final LinearLayout feedbackLayout = dialog.findViewById(R.id.llRatingFeedBack);
        final EditText feedbackText = dialog.findViewById(R.id.etFeedBack);
        // Holds the chosen rating, 0 until a star is tapped.
        final int[] rating = {0};

        for (int i = 0; i < starRows.length; i++) {
            final int value = i + 1;
            dialog.findViewById(starRows[i]).setOnClickListener(v -> {
                rating[0] = value;
                for (int j = 0; j < stars.length; j++) {
                    stars[j].setImageResource(j < value ? R.drawable.elite_live_ad_star_selected : R.drawable.elite_live_ad_star_unselected);
                }
                emoji.setImageResource(faces[value - 1]);
            });
        }

        dialog.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
            if (rating[0] >= 4) {
                ELITE_AppSharedPref.putBoolean(AdConstValue.isRateDialogCheck, true);
                dialog.dismiss();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
            } else if (feedbackLayout.getVisibility() != View.VISIBLE) {
                feedbackLayout.setVisibility(View.VISIBLE);
                feedbackText.requestFocus();
            } else {
                Toast.makeText(activity, "Thank you for your feedback", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.iv_rating_close).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }
}
