package com.calverex.smart.camera.sdk;

public final class R {
  public static final class drawable {
    public static int middleware_rocker_arrow = 2131265792;

    public static int icon_ptz_location_shot_oriange = 2131267840;

    public static int icon_ptz_location_shot_white = 2131267841;

    public static int multi_camera_landscape_bg = 2131267842;

    public static int binocular_camera_tip_bg = 2131267843;

    private drawable() {}
  }

  public static final class string {
    public static int dual_lens_cooperate_tips = 2131985176;

    private string() {}
  }

  private R() {}
}
