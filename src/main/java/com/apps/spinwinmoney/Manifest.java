/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant.
 */
package com.apps.spinwinmoney;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.apps.spinwinmoney.permission.C2D_MESSAGE";
  }
}
