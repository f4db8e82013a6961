package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV;

/**
 * One channel of a category: its name, icon address and the link appended to Web_Video_Url.
 */
public class ELITE_Live_DataModel {

    public String chennel_name;
    public String chennel_icon;
    public String chennel_link;

    public ELITE_Live_DataModel(String chennel_name, String chennel_icon, String chennel_link) {
        this.chennel_name = chennel_name;
        this.chennel_icon = chennel_icon;
        this.chennel_link = chennel_link;
    }

    public String getchennel_name() {
        return chennel_name;
    }

    public String getchennel_icon() {
        return chennel_icon;
    }

    public String getchennel_link() {
        return chennel_link;
    }
}
