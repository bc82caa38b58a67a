/*
 * Declares the three reward actions reported to the server: install, link, video.
 */
package com.apps.spinwinmoney.activity.todayOffer;

public interface TodayOfferPresontor {
    void appInstall(String app);
    void linkOpend(String strTagId);
    void videoShowed();
}
