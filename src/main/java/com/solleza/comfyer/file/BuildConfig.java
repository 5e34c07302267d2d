package com.solleza.comfyer.file;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.solleza.comfyer.file";

  public static final String BUILD_TYPE = "release";
}
