package com.calverex.smart.camera.sdk;

public final class R {
  public static final class drawable {
    public static int middleware_rocker_arrow = 2131265792;

    private drawable() {}
  }

  private R() {}
}
