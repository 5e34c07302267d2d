// Stand-in for the camera SDK's base ILog (the committed DefaultLog implements it).
package com.calverex.smart.camera.base.api;

public interface ILog {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable e);

    void i(String tag, String msg);

    void setLogEnabled(boolean enabled);

    void v(String tag, String msg);

    void w(String tag, String msg);
}
