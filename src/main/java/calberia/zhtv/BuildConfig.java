package calberia.zhtv;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "calberia.zhtv";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zhbk";
  public static final int VERSION_CODE = 6005;
  public static final String VERSION_NAME = "6.1.2";
  public static final boolean LOG_DEBUG = false;
}
