/*
 * Declares the single request that redeems a gift card voucher.
 */
package com.apps.spinwinmoney.activity.giftcard_voucher;

public interface GiftCardVoucharPresontor {
    void redeemGiftCardVoucher(String giftCardId, String strPaymentType, String strId, String strDenomination, String strPaytmAmount);
}
