package com.solleza.hw.core;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solleza.hw.core";
  public static final String BUILD_TYPE = "release";
}
