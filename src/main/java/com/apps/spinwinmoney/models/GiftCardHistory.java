/*
 * Holds one redeem request, keeping every value as the string the server sent, including price,
 * point and status, so callers compare status with strings such as "0" rather than with numbers.
 * Each of the nine fields has both a getter and a setter.
 */
package com.apps.spinwinmoney.models;

/**
 * One redeem request of redeemhistory. Status "0" is requested, "1" successful, "2" cancelled.
 */
public class GiftCardHistory {
    String cardType;
    String price;
    /**
     * GiftCardHistoryImpl fills this from the "paypal" key and payTM from "paytm"; either is ""
     * when its key is absent.
     */
    String payPal;
    String payTM;
    String status;
    /**
     * GiftCardHistoryImpl fills this from the "brand_image" key, so it holds that value rather
     * than a plain name.
     */
    String brandName;
    String date;
    String point;
    /**
     * Filled from the "reason" key through optString, so an absent key gives an empty string, not
     * null.
     */
    String reason;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPayPal() {
        return payPal;
    }

    public void setPayPal(String payPal) {
        this.payPal = payPal;
    }

    public String getPayTM() {
        return payTM;
    }

    public void setPayTM(String payTM) {
        this.payTM = payTM;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
