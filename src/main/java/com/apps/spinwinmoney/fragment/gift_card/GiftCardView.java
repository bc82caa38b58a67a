/*
 * Callbacks for the gift card presenter: indicator on, indicator off, then the parsed card list.
 */
package com.apps.spinwinmoney.fragment.gift_card;

import com.apps.spinwinmoney.models.GiftCard;

import java.util.ArrayList;

public interface GiftCardView {
    void showProgressDialog();

    void hideProgressDialog();

    void showList(ArrayList<GiftCard> arrayGiftCard);
}
