/*
 * Callbacks for the friend list presenter: indicator on, indicator off, then the parsed entries.
 */
package com.apps.spinwinmoney.fragment.friend_list;

import com.apps.spinwinmoney.models.FriendList;

import java.util.ArrayList;

public interface FriendListView {
    void showProgressDialog();
    void hideProgressDialog();
    void showFriendList(ArrayList<FriendList> arrayListFriendList);
}
