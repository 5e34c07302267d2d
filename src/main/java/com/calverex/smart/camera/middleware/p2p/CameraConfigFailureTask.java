/*
 * Handles a failed camera-config request. It drops the request's business name, uploads a failure
 * camera log and turns the response's error string into an int for the callback. When that code
 * falls in a fixed range, it also clears the device's stored config.
 */
package com.calverex.smart.camera.middleware.p2p;

import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.chaos.middleware.StateServiceUtil;
import com.calverex.smart.camera.utils.chaos.L;

// 获取摄像头配置失败后执行的任务
public final class CameraConfigFailureTask implements Runnable {
    public final ThingSmartCameraP2PSync.ConfigResultListener listener;
    public final BusinessResponse response;
    public CameraConfigFailureTask(ThingSmartCameraP2PSync.ConfigResultListener listener, BusinessResponse response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        // 把当前的业务名称移除
        listener.owner.removeBusiness(listener.api);

        StateServiceUtil.uploadCameraLog(-1, "getConfig");
        // This default is kept when the response is null or its error code is not an integer; for
        // example, "abc" leaves -1301.
        int errorCode=-1301;
        if(response!=null){
            try{
                errorCode = Integer.parseInt(response.getErrorCode());
            }catch (Exception e){
                L.e("ThingSmartCameraP2P", "requestCameraInfo onFailure errorCode parse error" + response.getErrorCode());
            }
        }
        listener.callback.onFailure(0, 0, errorCode);

        L.e("ThingSmartCameraP2P", "requestCameraInfo onFailure");

        // The range is inclusive: "-60010" clears the device's stored config, while -1301 or
        // -60101 keeps it.
        if (errorCode >= -60100 && errorCode <= -60000) {
            //清空该设备的配置
            listener.owner.getSpUtil().setConfigInfoByDevice(listener.devId, "");
        }
    }
}
