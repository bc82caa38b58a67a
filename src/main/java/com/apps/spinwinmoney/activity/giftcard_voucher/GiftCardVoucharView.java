/*
 * Callbacks a redemption screen provides for results and progress.
 */
package com.apps.spinwinmoney.activity.giftcard_voucher;

public interface GiftCardVoucharView {
    void showMessge(boolean isSuccess,String strMessage);

    void showProgressDialog();

    void hideProgressDialog();
}
