/*
 * Holds one entry of the app list, with every value a string except id. Only appName, appLink,
 * appRate, appOther1 and appOther2 can be read back; the banner, full-screen, version and moreApps
 * values have setters only, so code outside the models package cannot read them through this
 * class.
 */
package com.apps.spinwinmoney.models;

/**
 * One app of the moreapp list. Only apps whose appRate is "1" are shown.
 */
public class MoreApps {
    /**
     * Written through setId but has no getter.
     */
    int id;
    String appName;
    /**
     * This and the other three ad fields are stored as given, with no parsing or checking here.
     */
    String bannerAdd_1;
    String bannerAdd_2;
    String fullScreen_1;
    String fullScreen_2;
    String appLink;
    String appVersion;
    /**
     * Kept as a string, so the check for "1" is a string comparison; a value such as "1.0" would
     * not match.
     */
    String appRate;
    String moreApps;
    String appOther1;
    String appOther2;

    public void setId(int id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setBannerAdd_1(String bannerAdd_1) {
        this.bannerAdd_1 = bannerAdd_1;
    }

    public void setBannerAdd_2(String bannerAdd_2) {
        this.bannerAdd_2 = bannerAdd_2;
    }

    public void setFullScreen_1(String fullScreen_1) {
        this.fullScreen_1 = fullScreen_1;
    }

    public void setFullScreen_2(String fullScreen_2) {
        this.fullScreen_2 = fullScreen_2;
    }

    public String getAppLink() {
        return appLink;
    }

    public void setAppLink(String appLink) {
        this.appLink = appLink;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppRate() {
        return appRate;
    }

    public void setAppRate(String appRate) {
        this.appRate = appRate;
    }

    public void setMoreApps(String moreApps) {
        this.moreApps = moreApps;
    }

    public String getAppOther1() {
        return appOther1;
    }

    public void setAppOther1(String appOther1) {
        this.appOther1 = appOther1;
    }

    public String getAppOther2() {
        return appOther2;
    }

    public void setAppOther2(String appOther2) {
        this.appOther2 = appOther2;
    }
}
