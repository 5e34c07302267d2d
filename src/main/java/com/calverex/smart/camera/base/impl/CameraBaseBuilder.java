/*
 * Holds the logging settings: an on/off flag, on by default, and an ILog that getLog fills lazily
 * with a DefaultLog when none was set.
 */
package com.calverex.smart.camera.base.impl;

import com.calverex.smart.camera.base.api.IBuilder;
import com.calverex.smart.camera.base.api.ILog;

public class CameraBaseBuilder implements IBuilder {

    private boolean logEnable = true;

    private ILog log;

    @Override
    public boolean isLogEnable() {
        return logEnable;
    }

    @Override
    public IBuilder setLog(ILog log) {
        this.log = log;
        return this;
    }

    @Override
    public void setLogEnable(boolean isEnable) {
        logEnable = isEnable;
    }

    @Override
    public ILog getLog() {
        // After setLog(null), the next call here installs a new DefaultLog.
        if (log == null) {
            log = new DefaultLog();
        }
        return log;
    }
}
