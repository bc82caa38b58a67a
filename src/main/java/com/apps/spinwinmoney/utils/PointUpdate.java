/*
 * Callback through which an updated point value is passed as a String.
 */
package com.apps.spinwinmoney.utils;

public interface PointUpdate {

    void updatePoint(String point);
}
