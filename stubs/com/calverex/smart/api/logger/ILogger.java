// Stand-in for the SDK framework's ILogger: the log sink that LogUtil writes through
// (DefaultLogger is the committed implementation).
package com.calverex.smart.api.logger;

public interface ILogger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable throwable);
}
