/*
 * Two custom permission name strings, prefixed with the app's package, kept as compile-time
 * constants.
 */
package com.renvovel.teacher;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.renvovel.teacher.permission.MIPUSH_RECEIVE";
    public static final String JPUSH_MESSAGE = "com.renvovel.teacher.permission.JPUSH_MESSAGE";
  }
}
