/*
 * Contract through which the friend list screen starts its load.
 */
package com.apps.spinwinmoney.fragment.friend_list;

public interface FriendListPresontor {
    void getFriendList();
}
