// Stand-in for the AV logger's ThingAvLoggerInterface (the native audio/video logger's API).
package com.calverex.smart.avlogger.api;

public interface ThingAvLoggerInterface {
    void enableDebug(boolean enable);

    void enableLogReport(boolean enable);

    void enableLocalLogFileRecord(boolean enable);

    void initAvLogger(ThingAvLoggerListener listener);

    void setLogInterval(int seconds);
}
