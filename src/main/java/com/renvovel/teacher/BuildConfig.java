package com.renvovel.teacher;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.renvovel.teacher";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi_release";
  public static final int VERSION_CODE = 16;
  public static final String VERSION_NAME = "1.4.2";
  public static final int db_version = 16;
  public static final boolean LOG_DEBUG = false;
}
