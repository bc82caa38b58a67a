package com.apps.spinwinmoney.models;

/**
 * A friend who entered the user's invitation code: first name and mail id.
 */
public class FriendList {
    /**
     * Both fields stay null until they are set.
     */
    String strName;
    String strEmailId;

    public String getStrName() {
        return strName;
    }

    public void setStrName(String strName) {
        this.strName = strName;
    }

    public String getStrEmailId() {
        return strEmailId;
    }

    public void setStrEmailId(String strEmailId) {
        this.strEmailId = strEmailId;
    }
}
