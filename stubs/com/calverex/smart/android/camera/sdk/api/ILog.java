// Stand-in for the camera SDK's ILog (the committed IpcLog implements it).
package com.calverex.smart.android.camera.sdk.api;

public interface ILog {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable tr);

    void i(String tag, String msg);

    void setLogEnabled(boolean enabled);

    void v(String tag, String msg);

    void w(String tag, String msg);
}
