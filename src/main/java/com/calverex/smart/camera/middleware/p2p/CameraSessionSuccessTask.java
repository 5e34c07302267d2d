/*
 * Handles a successful session-init request. It drops the request's business name and stores the
 * raw response result for the device. It then passes the camera info, with the listener's
 * callback, to the owner for processing, and uploads a success camera log.
 */
package com.calverex.smart.camera.middleware.p2p;

import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.chaos.middleware.StateServiceUtil;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;

// 会话初始化成功后执行的任务
public final class CameraSessionSuccessTask implements Runnable {
    final public  ThingSmartCameraP2PSync.SessionResultListener listener;
    public final BusinessResponse response;
    public final CameraInfoBean cameraInfo;
    public CameraSessionSuccessTask(ThingSmartCameraP2PSync.SessionResultListener listener, BusinessResponse response, CameraInfoBean cameraInfo) {
        this.listener = listener;
        this.response = response;
        this.cameraInfo = cameraInfo;
    }

    @Override
    public void run() {
        // 把当前的业务名称移除
        listener.owner.removeBusiness(listener.api);
        if (response != null) {
            listener.owner.saveIPCConfigInfo(listener.devId, response.getResult());
        }
        // Null camera info reports -1302 and returns before the log upload, so that upload happens
        // only after processing has been started.
        if(cameraInfo==null){
            if (listener.callback!=null)
                listener.callback.onFailure(0,0,-1302);
            return;
        }
        listener.owner.processCameraInfo(listener.devId, listener.owner.getClientTid(cameraInfo.getSessionTid()), cameraInfo, false, listener.callback);

        StateServiceUtil.uploadCameraLog(0, "getConfig");
    }
}
