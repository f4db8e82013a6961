/*
 * Holds the channel list shared between the category screen and the channel list screen. It also
 * provides a connectivity check and the routine that expands one category's JSON channels into
 * data models.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ELITE_Live_Constants {
    public static ArrayList<ELITE_Live_DataModel> elite_data_modelArrayList = new ArrayList<>();
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // When there is no active network, the info is null and the result is false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Scans every category and appends the channels of each one whose name equals category, so two
     * categories with the same name are merged. A JSONException stops the scan and returns what
     * was built so far: if the second of three objects lacks "chennel_link", only the first
     * channel is returned. A null category name throws NullPointerException, which the catch does
     * not cover.
     */
    public static ArrayList<ELITE_Live_DataModel> getChennelDataList(Activity activity, List<ELITE_Live_CategoryModel> categories, String category) {
        ArrayList<ELITE_Live_DataModel>chennelList=new ArrayList<>();
        try {
            for (int i=0;i<categories.size();i++){
                ELITE_Live_CategoryModel categoryModel=categories.get(i);
                if (categoryModel.getcategory().equals(category))
                {
                    JSONArray categoryData=categoryModel.getchennel();
                    for (int j = 0; j < categoryData.length(); j++) {
                        JSONObject object = categoryData.getJSONObject(j);
                        chennelList.add(new ELITE_Live_DataModel(object.getString("chennel_name"), object.getString("chennel_icon"), object.getString("chennel_link")));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return chennelList;

    }

}
