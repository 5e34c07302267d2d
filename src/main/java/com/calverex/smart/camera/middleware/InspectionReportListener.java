/*
 * Handles the reply of a cloud request. A successful JSON result goes to
 * CameraVasImpl.handleUrlResult together with the stored host, type, callback and refer object. A
 * failure is logged and reported to the callback with code -1301.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;
import com.calverex.smart.camera.utils.chaos.L;

public final class InspectionReportListener implements Business.ResultListener {
    public final CameraVasImpl vasHost;
    public final OperationCallBack callBack;
    public final Object refer;
    public final int type;

    public InspectionReportListener(CameraVasImpl vasProxy, OperationCallBack callBack, Object refer, int type) {
        this.vasHost = vasProxy;
        this.callBack = callBack;
        this.refer = refer;
        this.type = type;
    }

    @Override
    public void onSuccess(BusinessResponse response, Object result, String bizCode) {
        CameraVasImpl.handleUrlResult(vasHost, type, (JSONObject) result, callBack, refer);
    }

    @Override
    public void onFailure(BusinessResponse response, Object result, String bizCode) {
        L.e("ThingIPCVAS","gotoInspectionReportServicePage onFailure:" + response.getErrorCode());
        if (callBack != null) {
            // refer is handed back unchanged so the caller can match the failure to its request;
            // the callback is optional.
            callBack.onFailure(0, 0, -1301, refer);
        }
    }
}
