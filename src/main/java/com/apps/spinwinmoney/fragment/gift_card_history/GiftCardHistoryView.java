package com.apps.spinwinmoney.fragment.gift_card_history;

import com.apps.spinwinmoney.models.GiftCardHistory;

import java.util.ArrayList;

/**
 * Callbacks the redeem history presenter uses to drive its screen.
 */
public interface GiftCardHistoryView {
    /**
     * Each show is matched by a hide once the request returns or fails.
     */
    void showProgressDialog();
    void hideProgressDialog();
    void showGiftCardHistory(ArrayList<GiftCardHistory> arrayGiftCardHistory);
}
