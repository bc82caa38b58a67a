/*
 * Holds one redeemable card: id, type code, name, cost in points, price and image URL. Each is set
 * separately by the code that parses the list, and every field except name has a getter.
 */
package com.apps.spinwinmoney.models;

/**
 * A redeemable gift card of the giftcard list. Card type "1" is PayPal (dollars), any other Paytm
 * (rupees).
 */
public class GiftCard {
    int id;
    /**
     * Kept as a string, so the PayPal check is a string comparison with "1", not a numeric one.
     */
    String cardType;
    String name;
    double point;
    double price;
    String imgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
