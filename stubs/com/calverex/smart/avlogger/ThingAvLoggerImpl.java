// Stand-in for the AV logger's native implementation (its library is not part of this build): keeps
// the settings and hands nothing on, as no native layer writes log lines here.
package com.calverex.smart.avlogger;

import com.calverex.smart.avlogger.api.ThingAvLoggerInterface;
import com.calverex.smart.avlogger.api.ThingAvLoggerListener;

public class ThingAvLoggerImpl implements ThingAvLoggerInterface {
    public static ThingAvLoggerImpl instance;

    boolean debug;
    boolean logReport;
    boolean localLogFileRecord;
    ThingAvLoggerListener listener;
    int logInterval;

    @Override
    public void enableDebug(boolean enable) {
        debug = enable;
    }

    @Override
    public void enableLogReport(boolean enable) {
        logReport = enable;
    }

    @Override
    public void enableLocalLogFileRecord(boolean enable) {
        localLogFileRecord = enable;
    }

    @Override
    public void initAvLogger(ThingAvLoggerListener listener) {
        this.listener = listener;
    }

    @Override
    public void setLogInterval(int seconds) {
        logInterval = seconds;
    }
}
