/*
 * Holds this package's custom C2D_MESSAGE permission name as a constant.
 */
package com.zenmevia.iihs;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.zenmevia.iihs.permission.C2D_MESSAGE";
  }
}
