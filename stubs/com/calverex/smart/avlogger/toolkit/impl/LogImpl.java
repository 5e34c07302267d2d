// Stand-in for the AV logger's LogImpl: writes to the SDK's log.
package com.calverex.smart.avlogger.toolkit.impl;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.avlogger.toolkit.api.ILog;

public class LogImpl implements ILog {
    @Override
    public void d(String tag, String msg) {
        L.d(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        L.i(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        L.e(tag, msg);
    }
}
