/*
 * Routes log-listener registration to ThingMediaPlayerSDK's shared list; registered listeners then
 * receive every APM, full-link and native log broadcast the SDK sends.
 */
package com.calverex.smart.mediaplayer;

import com.calverex.smart.mediaplayer.callback.MediaPlayerLogListener;

/**
 * 播放器日志代理
 */
public class ThingMediaPlayerLog {
  /**
   * 单例
   */
  private static final ThingMediaPlayerLog instance = new ThingMediaPlayerLog();

  public static ThingMediaPlayerLog getInstance() {
    return instance;
  }

  /**
   * 接口注册，可以多个
   */
  public static void regesiterMediaPlayerLogListener(MediaPlayerLogListener mediaPlayerLogListener) {
    // Adding the same listener twice makes it receive each log twice.
    ThingMediaPlayerSDK.registerPlayerLogListener(mediaPlayerLogListener);
  }

  /**
   * 取消注册
   */
  public static void unRegesiterMediaPlayerLogListener(MediaPlayerLogListener mediaPlayerLogListener) {
    ThingMediaPlayerSDK.unRegisterPlayerLogListener(mediaPlayerLogListener);
  }

}
