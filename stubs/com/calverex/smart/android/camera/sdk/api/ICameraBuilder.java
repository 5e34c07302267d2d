// Stand-in for the camera SDK's ICameraBuilder: the log, preferences and statistics that the camera
// middleware uses (the committed CameraBuilderImpl implements it).
package com.calverex.smart.android.camera.sdk.api;

import android.content.Context;

public interface ICameraBuilder {
    ILog getLog();

    ICameraSp getSp(Context context);

    String getSpName();

    ICameraStatEvent getStatEvent();

    ICameraBuilder setLog(ILog log);

    ICameraBuilder setSp(ICameraSp sp);

    ICameraBuilder setStatEvent(ICameraStatEvent statEvent);
}
