/*
 * Handles a failed session-init request. It drops the request's business name, logs the failure
 * and reports an error code to the callback. That code is the response's code when it parses as an
 * int, and -1301 otherwise.
 */
package com.calverex.smart.camera.middleware.p2p;

import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.chaos.middleware.StateServiceUtil;
import com.calverex.smart.camera.utils.chaos.L;

// 会话初始化失败后执行的任务
public final class CameraSessionFailureTask implements Runnable {
    public final ThingSmartCameraP2PSync.SessionResultListener listener;
    public final BusinessResponse response;
    public CameraSessionFailureTask(ThingSmartCameraP2PSync.SessionResultListener listener, BusinessResponse response) {
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void run() {
        // 把当前的业务名称移除
        listener.owner.removeBusiness(listener.api);
        L.e("ThingSmartCameraP2P", "requestCameraSessionInit onFailure");
        // A parsed code is delivered and the method returns, so the log upload below is skipped. A
        // code such as "abc" throws, is ignored and falls through to -1301.
        if (listener.callback != null)
            if (response != null)
                try {
                    listener.callback.onFailure(0, 0, Integer.parseInt(response.getErrorCode()));
                    return;
                } catch (Exception ignored) {
                }
        if (listener.callback != null)
            listener.callback.onFailure(0, 0, -1301);
        StateServiceUtil.uploadCameraLog(-1, "getConfig");
    }
}
