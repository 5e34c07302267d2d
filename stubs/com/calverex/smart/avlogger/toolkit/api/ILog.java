// Stand-in for the AV logger's ILog.
package com.calverex.smart.avlogger.toolkit.api;

public interface ILog {
    void d(String tag, String msg);

    void i(String tag, String msg);

    void e(String tag, String msg);
}
