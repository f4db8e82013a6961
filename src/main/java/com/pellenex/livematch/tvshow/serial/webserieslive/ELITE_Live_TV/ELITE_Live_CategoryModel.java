/*
 * Holds one category: its name, banner and icon strings, and a JSON array of channel objects that
 * getChennelDataList reads by "chennel_name", "chennel_icon" and "chennel_link".
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV;

import org.json.JSONArray;

public class ELITE_Live_CategoryModel {

    public String category;
    public JSONArray chennel;
    public String banner;
    public String categoryIcon;

    /**
     * The argument order is name, banner, icon, channels, which is not the field order. Banner and
     * icon are both strings, so swapping them still compiles.
     */
    public ELITE_Live_CategoryModel(String category, String banner,String categoryIcon, JSONArray chennel) {
        this.category = category;
        this.banner = banner;
        this.categoryIcon = categoryIcon;
        this.chennel = chennel;
    }

    public String getbanner() {
        return banner;
    }

    public String getcategory() {
        return category;
    }
    public String getcategoryIcon() {
        return categoryIcon;
    }

    public JSONArray getchennel() {
        return chennel;
    }
}
