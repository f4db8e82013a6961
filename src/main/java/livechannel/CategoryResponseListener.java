package livechannel;

import android.view.View;

import com.android.volley.Response;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV.ELITE_Live_CategoryModel;
import com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV.ELITE_Live_Live_Channel_Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the screen's category list from the feed's "data" array, then hides the progress bar and
 * refreshes the list.
 */
public final class CategoryResponseListener implements Response.Listener<JSONObject> {
    public final ELITE_Live_Live_Channel_Activity activity;

    public CategoryResponseListener(ELITE_Live_Live_Channel_Activity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onResponse(JSONObject response) {
        // Categories parsed before a malformed entry stay in the list.
        try {
            JSONArray data = response.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.getJSONObject(i);
                this.activity.categoryList.add(new ELITE_Live_CategoryModel(object.getString("category"), object.getString("banner"), object.getString("categoryIcon"), object.getJSONArray("chennel")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.channelRecycler.getAdapter().notifyDataSetChanged();
    }
}
