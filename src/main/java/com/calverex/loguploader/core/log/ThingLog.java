/*
 * Static facade over one logger instance at a time: initLogger replaces it, and while none exists
 * every other call does nothing or returns an empty list. The size limit is held statically and
 * applied only when initLogger builds a new instance.
 */
package com.calverex.loguploader.core.log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import thing.com.log.sdk.ThingOutPointInstance;

final class ThingLog {

  private static thing.com.log.sdk.ThingOutPointInstance instance;
  /**
   * 默认日志文件大小
   */
  private static long maxFileSize = 1024 * 1024;

  public ThingLog() {
  }

  /**
   * Flushes synchronously before deinitializing; the reference is kept, so later calls still reach
   * this instance until initLogger replaces it.
   */
  public static void shutdown() {
    flush();
    if (instance != null) {
      instance.deInitialize();
    }
  }

  public static void removeFile(@NonNull String file) {
    if (instance != null) {
      instance.removeFile(file);
    }
  }

  public static void write(@NonNull String line) {
    if (instance != null) {
      instance.write(line);
    }
  }

  public static void flush() {
    if (instance != null) {
      instance.flushSync();
    }
  }

  public static void setKeepLogTime(int days) {
    if (instance != null) {
      instance.setKeepLogTime(days);
    }
  }

  public static void setMaxFileSize(long maxSize) {
    if (!(maxSize <= 0 || maxSize == maxFileSize)) {
      maxFileSize = maxSize;
    }
  }

  public static List<String> getUploadFiles() {
    if (instance != null) {
      return instance.getUploadFilesList(true);
    }
    return new ArrayList<>();
  }

  public static void initLogger(@NonNull String logPath, @NonNull String logName) {
    instance = new thing.com.log.sdk.ThingOutPointInstance(logPath, logName, "1c68d1d779261314a29e2d330f97268c6aa12ae23c3e4599096a97ab96e17102037c2368ccce0d5185735877b099af35bdfd046ba4c1159858bc4c0164b0fb52");
    instance.setMaxFileSize(maxFileSize);
    // Every new logger gets a keep time of 3, passed as the days parameter of setKeepLogTime.
    setKeepLogTime(3);
  }
}
