package com.calverex.stencil.utils;

/**
 * Generate formatted time countdown or count-up.
 * Current min precision is sec.
 * Warning: if enter time count for 100 hours or
 * more, time format may have confusion.
 */
@Deprecated
public class TimerFormatCounter {
  /**
   * Elapsed seconds; never negative through this API.
   */
  private long mSecondCount;
  /**
   * Reused buffer, so getTime is not safe to call from several threads at once.
   */
  private StringBuilder mTime;

  public TimerFormatCounter() {
    mSecondCount = 0;
    mTime = new StringBuilder();
  }

  /**
   * Add 1 sec to internal counter.
   */
  public void addSecond() {
    mSecondCount++;
  }

  /**
   * Get current count.
   *
   * @return long type of second count
   */
  public long getSecondCount() {
    return mSecondCount;
  }

  /**
   * Get current time of format.
   *
   * @return String format of "xx:xx:xx"
   */
  public String getTime() {
    // Hours are not wrapped at 24; e.g. 3725 s -> "01:02:05", and 100 h and more gives three hour
    // digits.
    int hour = (int)(mSecondCount / 3600);
    int min = (int)((mSecondCount % 3600) / 60);
    int sec = (int)((mSecondCount % 3600) % 60);

    mTime.delete(0, mTime.length());
    if (hour < 10) {
      mTime.append("0");
    }
    mTime.append(String.valueOf(hour) + ":");
    if (min < 10) {
      mTime.append("0");
    }
    mTime.append(String.valueOf(min) + ":");
    if (sec < 10) {
      mTime.append("0");
    }
    mTime.append(String.valueOf(sec));

    return mTime.toString();
  }

  /**
   * Reset internal counter to 0.
   */
  public void reset() {
    mSecondCount =0;
  }
}
