package com.calverex.smart.camera.sdk;

public final class R {
  public static final class drawable {
    public static int middleware_rocker_arrow = 2131265792;

    public static int icon_ptz_location_shot_oriange = 2131267840;

    public static int icon_ptz_location_shot_white = 2131267841;

    private drawable() {}
  }

  private R() {}
}
