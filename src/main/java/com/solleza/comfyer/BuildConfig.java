package com.solleza.comfyer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solleza.comfyer";
  public static final String BUILD_TYPE = "release";
  public static final String APP_NAME = "Comfyer";
  public static final int VERSION_CODE = 35;
  public static final String VERSION_NAME = "1.0.32";
}
