// Stand-in for the camera SDK's base IBuilder (the committed CameraBaseBuilder implements it).
package com.calverex.smart.camera.base.api;

public interface IBuilder {
    boolean isLogEnable();

    IBuilder setLog(ILog log);

    void setLogEnable(boolean enable);

    ILog getLog();
}
