package com.solleza.comfyer.family;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solleza.comfyer.family";
  public static final String BUILD_TYPE = "release";
}
