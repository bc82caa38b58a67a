/*
 * Contract through which the gift card screen triggers loading.
 */
package com.apps.spinwinmoney.fragment.gift_card;

public interface GiftCardPresontor {
    void getGiftCardsList();
}
