/*
 * Receives the result message and success flag of an offer action.
 */
package com.apps.spinwinmoney.activity.todayOffer;

public interface TodayOfferView {
    void showMessge(String message,boolean isSuccess);
}
