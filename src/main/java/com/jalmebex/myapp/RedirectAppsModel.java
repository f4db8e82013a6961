/*
 * Holds one promoted app's listing as plain strings, with a getter and setter per field. Setters
 * store the argument as given and nothing is validated, so any field stays null until it is set.
 */
package com.jalmebex.myapp;

public class RedirectAppsModel {
    /**
     * Every field is public, so the setters are not the only way a value can change.
     */
    public String appId;
    public String appBanner;
    public String appName;
    public String appPkg;
    public String appRatting;
    public String appLogo;
    public String appShortDesc;

    public String getMy_appBanner() {
        return appBanner;
    }

    public String getMy_appId() {
        return appId;
    }

    public String getMy_appLogo() {
        return appLogo;
    }

    public String getMy_appName() {
        return appName;
    }

    public String getMy_appPkg() {
        return appPkg;
    }

    /**
     * The rating is a String, so callers must parse it before any numeric use; a non-numeric value
     * is not rejected here.
     */
    public String getMy_appRatting() {
        return appRatting;
    }

    public String getMy_appShortDesc() {
        return appShortDesc;
    }

    public void setMy_appBanner(String appBanner) {
        this.appBanner = appBanner;
    }

    public void setMy_appId(String appId) {
        this.appId = appId;
    }

    public void setMy_appLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public void setMy_appName(String appName) {
        this.appName = appName;
    }

    public void setMy_appPkg(String appPkg) {
        this.appPkg = appPkg;
    }

    public void setMy_appRatting(String appRatting) {
        this.appRatting = appRatting;
    }

    public void setMy_appShortDesc(String appShortDesc) {
        this.appShortDesc = appShortDesc;
    }
}
