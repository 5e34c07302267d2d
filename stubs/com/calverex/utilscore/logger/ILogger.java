// Stand-in for the SDK's core-utils logger interface, which the app's start-up implements.
package com.calverex.utilscore.logger;

public interface ILogger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);

    void i(String tag, String msg);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void w(String tag, String msg, Throwable throwable);

    boolean isDebug();
}
