// Stand-in for the camera SDK's ILog (ThingCameraSDKManager's builder; the committed LogImpl2
// implements it): the camera SDK's log, which can be switched off.
package com.calverex.smart.camera.toolkit.api;

public interface ILog {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    void setLogEnabled(boolean enabled);

    void v(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);
}
