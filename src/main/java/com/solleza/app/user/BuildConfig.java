package com.solleza.app.user;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.solleza.app.user";

  public static final String BUILD_TYPE = "release";
}
