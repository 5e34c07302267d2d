/*
 * Builds camera-config requests for the ipc business domain and passes them to the inherited
 * asyncRequest, which delivers a CameraInfoBean to the caller's listener. Each request posts the
 * devId, sets the ipc domain and a ctId, and marks the session as required. The ctId-free overload
 * of requestCameraInfo sends a fixed ctId instead. runRequestTask hands any work to the shared
 * network executor in Constants, and destroy releases the inherited resources through onDestroy.
 */
package com.calverex.smart.camera.ipccamerasdk.business;

import androidx.annotation.Keep;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.camera.chaos.middleware.Constants;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class.
 */
@Keep
public class CameraBusiness extends Business implements ICameraBusiness {
    private static final String API_REQUEST_CAMERA_INFO = "thing.m.rtc.config.get";
    private static final String API_REQUEST_SESSION_INIT = "thing.m.rtc.session.init";

    @Override
    public void destroy() {
        super.onDestroy();
    }

    @Override
    public void requestCameraSessionInit(String devId, Object ctId, ResultListener<CameraInfoBean> listener) {
        ApiParams mApiParams = new ApiParams(API_REQUEST_SESSION_INIT, "1.0");
        mApiParams.putPostData("devId", devId);
        mApiParams.setBizDM("ipc");
        // ctId is typed Object but must be a String or null; any other type throws
        // ClassCastException here, before any request is sent.
        mApiParams.setCtId((String) ctId);
        mApiParams.setSessionRequire(true);
        asyncRequest(mApiParams, CameraInfoBean.class, listener);
    }

    @Override
    public void requestCameraInfo(String devId, Object ctId, ResultListener<CameraInfoBean> listener) {
        ApiParams mApiParams = new ApiParams(API_REQUEST_CAMERA_INFO, "1.0");
        mApiParams.putPostData("devId", devId);
        mApiParams.setBizDM("ipc");
        mApiParams.setCtId((String) ctId);
        mApiParams.setSessionRequire(true);
        asyncRequest(mApiParams, CameraInfoBean.class, listener);
    }

    @Override
    public void runRequestTask(Runnable task) {
        Constants.sNetExecutors.execute(task);
    }

    @Override
    public void requestCameraInfo(String devId, ResultListener<CameraInfoBean> listener) {
        ApiParams mApiParams = new ApiParams(API_REQUEST_CAMERA_INFO, "1.0");
        mApiParams.putPostData("devId", devId);
        mApiParams.setBizDM("ipc");
        // Callers without a ctId get this fixed value, so the request never goes out without one.
        mApiParams.setCtId("ipc sdk");
        mApiParams.setSessionRequire(true);
        asyncRequest(mApiParams, CameraInfoBean.class, listener);
    }
}
