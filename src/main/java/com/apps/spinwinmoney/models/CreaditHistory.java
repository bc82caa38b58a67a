/*
 * Holds one credit entry, with the credited amount as a double and the date as a string. Only tag
 * name, credit and date have getters; id, uniqueId and tagId are set but have no getter here.
 */
package com.apps.spinwinmoney.models;

/**
 * One credit entry of tagpoint_history, as CreaditHistoryImpl parses it.
 */
public class CreaditHistory {
    int id;
    String uniqueId;
    String tagName;
    int tagId;
    /**
     * A double, so a fractional credit such as 0.5 keeps its fraction.
     */
    double tagCredit;
    String date;

    public void setId(int id) {
        this.id = id;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public double getTagCredit() {
        return tagCredit;
    }

    public void setTagCredit(double tagCredit) {
        this.tagCredit = tagCredit;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
