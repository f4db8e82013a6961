/*
 * Holds one custom ad: an int id, a name, image URLs for the small native, native, interstitial
 * and app-open placements, and c_url, which the ad screens open as a web page when it contains
 * "http" and otherwise treat as a package name. It is Serializable, yet the two activities that
 * display it pass it through static fields.
 */
package com.jalmebex.myapp;

import java.io.Serializable;

public class CustomViewModel implements Serializable {

    //Member Variables
    public int c_id;
    public String c_name;
    public String small_native_image;
    public String native_image;
    public String interstitial_image;
    public String c_url;
    public String appopen_image;


    public CustomViewModel() {
    }

 public int getC_id() {
        return c_id;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    /**
     * The getter capitalizes Name while the setter is setC_name; both use the c_name field.
     */
    public String getC_Name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String get_C_small_native_image() {
        return small_native_image;
    }

    public void set_C_small_native_image(String small_native_image) {
        this.small_native_image = small_native_image;
    }

    public String get_C_native_image() {
        return native_image;
    }

    public void set_C_native_image(String native_image) {
        this.native_image = native_image;
    }

    public String get_C_interstitial_image() {
        return interstitial_image;
    }

    public void set_C_interstitial_image(String interstitial_image) {
        this.interstitial_image = interstitial_image;
    }

    public String getC_url() {
        return c_url;
    }

    public void setC_url(String c_url) {
        this.c_url = c_url;
    }

    public String getC_appopen_image() {
        return appopen_image;
    }

    public void setC_appopen_image(String appopen_image) {
        this.appopen_image = appopen_image;
    }

}
