/*
 * A bodyless JsonObjectRequest whose getHeaders Volley calls when it sends the request. The
 * listener and error listener passed in receive the parsed JSON object or the error.
 */
package livechannel;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalmebex.myapp.AdConstValue;
import com.jalmebex.myapp.Ad_SharedPref;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * GET request for the channel feed. It sends the stored Api_Token and Api_Application_Id as the
 * "Api-Token" and "Api-Application-Id" headers.
 */
public final class ChannelCategoryRequest extends JsonObjectRequest {

    public ChannelCategoryRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, url, null, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        // A new map on each call reads the preferences at send time. A missing key sends an empty
        // header value rather than leaving the header out.
        Map<String, String> headers = new HashMap<>();
        headers.put("Api-Token", Ad_SharedPref.getString(AdConstValue.Api_Token, ""));
        headers.put("Api-Application-Id", Ad_SharedPref.getString(AdConstValue.Api_Application_Id, ""));
        return headers;
    }
}
