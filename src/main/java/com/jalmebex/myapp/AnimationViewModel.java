/*
 * Plain data holder with four public String fields, anima_id, anima_name, anima_logourl and
 * anima_url, each with a getter and setter that read or write it unchanged; all are null until
 * set.
 */
package com.jalmebex.myapp;

public class AnimationViewModel {
    public String anima_id;
    public String anima_name;
    public String anima_logourl;
    public String anima_url;

    public String getAnima_id() {
        return anima_id;
    }

    public void setAnima_id(String anima_id) {
        this.anima_id = anima_id;
    }

    public String getAnima_name() {
        return anima_name;
    }

    public void setAnima_name(String anima_name) {
        this.anima_name = anima_name;
    }

    public String getAnima_logourl() {
        return anima_logourl;
    }

    public void setAnima_logourl(String anima_logourl) {
        this.anima_logourl = anima_logourl;
    }

    public String getAnima_url() {
        return anima_url;
    }

    public void setAnima_url(String anima_url) {
        this.anima_url = anima_url;
    }
}
