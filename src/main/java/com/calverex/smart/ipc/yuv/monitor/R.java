package com.calverex.smart.ipc.yuv.monitor;

public final class R {
  private R() {}

  public static final class attr {
    public static int maxScaleFactor = 2130969699;

    public static int minScaleFactor = 2130969725;

    public static int scalable = 2130970031;

    public static int supportDoubleClick = 2130970248;

    private attr() {}
  }

  public static final class styleable {
    public static int[] YUVMonitorSurfaceView = {2130969699, 2130969725, 2130970031, 2130970248};

    public static int YUVMonitorSurfaceView_maxScaleFactor = 0;

    public static int YUVMonitorSurfaceView_minScaleFactor = 1;

    public static int YUVMonitorSurfaceView_scalable = 2;

    public static int YUVMonitorSurfaceView_supportDoubleClick = 3;

    public static int[] YUVMonitorTextureView = {2130969699, 2130969725, 2130970031, 2130970248};

    public static int YUVMonitorTextureView_maxScaleFactor = 0;

    public static int YUVMonitorTextureView_minScaleFactor = 1;

    public static int YUVMonitorTextureView_scalable = 2;

    public static int YUVMonitorTextureView_supportDoubleClick = 3;

    private styleable() {}
  }
}
