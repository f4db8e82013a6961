/*
 * Volley calls onErrorResponse when the feed request fails. It ends the loading state on the live
 * channel screen and shows a short toast, and it leaves categoryList and the adapter untouched.
 */
package livechannel;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV.ELITE_Live_Live_Channel_Activity;

/**
 * The feed request failed: hides the progress bar and says so. The list stays empty.
 */
public final class CategoryErrorListener implements Response.ErrorListener {
    public final ELITE_Live_Live_Channel_Activity activity;

    public CategoryErrorListener(ELITE_Live_Live_Channel_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The bar has to be hidden here as well, because on failure the response listener never
        // runs to hide it.
        this.activity.progressBar.setVisibility(View.GONE);
        Toast.makeText(this.activity, "Could not load the channels", Toast.LENGTH_SHORT).show();
    }
}
