/*
 * Contract through which a screen starts loading its history records.
 */
package com.apps.spinwinmoney.fragment.creadit_history;

public interface CreaditHistoryPresontor {
    void getCreaditHistoryList();
}
