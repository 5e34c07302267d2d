/*
 * Handles a successful camera-config request. It stores the raw response result for the device and
 * uploads a success camera log. It then reports a failure if no camera info was parsed, or hands
 * the info to the owner for processing. Failures go to the listener's callback, while processing
 * uses its separate config callback.
 */
package com.calverex.smart.camera.middleware.p2p;

import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.base.log.ThingCameraL;
import com.calverex.smart.camera.chaos.middleware.StateServiceUtil;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.camera.utils.chaos.MD5Utils;

// 获取摄像头配置成功后执行的任务
public final class CameraConfigSuccessTask implements Runnable {
    public final ThingSmartCameraP2PSync.ConfigResultListener listener;
    public final BusinessResponse response;
    public final CameraInfoBean cameraInfo;
    public CameraConfigSuccessTask(ThingSmartCameraP2PSync.ConfigResultListener listener, BusinessResponse response, CameraInfoBean cameraInfo) {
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

        // The success log is uploaded before the null check, so it is sent even when the callback
        // then gets -1302.
        StateServiceUtil.uploadCameraLog(0, "getConfig");
        if (cameraInfo == null) {
            ThingCameraL.i("ThingSmartCameraP2P", "requestCameraInfo cameraInfoBean is null:-10001");
            listener.callback.onFailure(0, 0, -1302);
            return;
        }
        L.d("ThingSmartCameraP2P",
                "getP2pConfig request P:" + MD5Utils.md5AsBase64(cameraInfo.getPassword()));
        // Without a config callback, the info is saved but not processed, and nothing is reported.
        if (listener.configCallback != null)
            listener.owner.processCameraInfo(listener.devId,
                    listener.owner.getClientTid(cameraInfo.getSessionTid()),
                    cameraInfo,
                    false,
                    listener.configCallback);
    }
}
