/*
 * Callbacks the history presenter uses to toggle a progress indicator and deliver parsed records.
 */
package com.apps.spinwinmoney.fragment.creadit_history;

import com.apps.spinwinmoney.models.CreaditHistory;

import java.util.ArrayList;

public interface CreaditHistoryView {
    void showProgressDialog();
    void hideProgressDialog();
    void showCreaditHistory(ArrayList<CreaditHistory> arrayCreaditHistory);
}
