// Stand-in for the camera SDK's ICameraBusiness, which no file of this build holds: the camera
// session's cloud requests (its P2P configuration and session), as CameraBusiness answers them.
package com.calverex.smart.camera.ipccamerasdk.business;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;

public interface ICameraBusiness {
    void destroy();

    void requestCameraSessionInit(String devId, Object ctId, Business.ResultListener<CameraInfoBean> listener);

    void requestCameraInfo(String devId, Object ctId, Business.ResultListener<CameraInfoBean> listener);

    void runRequestTask(Runnable task);

    void requestCameraInfo(String devId, Business.ResultListener<CameraInfoBean> listener);
}
