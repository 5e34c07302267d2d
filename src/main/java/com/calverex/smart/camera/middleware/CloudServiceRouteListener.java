/*
 * Completes an open-cloud-service-route request for an OperationCallBack. On success, the
 * JSONObject, routeId, callback and the caller's extra go to CameraVasImpl.handleUrlResult
 * together with the owner. On failure, the server error code is only logged. The callback then
 * gets the fixed code -1301 with extra echoed back.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;
import com.calverex.smart.camera.utils.chaos.L;

public final class CloudServiceRouteListener implements Business.ResultListener {
    public final OperationCallBack callback;
    public final Object extra;
    /**
     * Identifies the requested route and is read only on the success path.
     */
    public final int routeId;
    public final CameraVasImpl owner;

    /**
     * extra is opaque here and goes back unchanged in both outcomes.
     */
    public CloudServiceRouteListener(CameraVasImpl owner, OperationCallBack operationCallBack, Object extra, int routeId) {
        this.owner = owner;
        this.callback = operationCallBack;
        this.extra = extra;
        this.routeId = routeId;
    }

    @Override
    public final void onFailure(BusinessResponse businessResponse, Object bizResult, String apiName) {
        JSONObject jSONObject = (JSONObject) bizResult;

        L.e("ThingIPCVAS", "openCloudServiceRoute onFailure:" + businessResponse.getErrorCode());
        OperationCallBack operationCallBack = this.callback;
        if (operationCallBack != null) {
            // The two leading arguments are always 0 here, and -1301 is the only error code this
            // path sends.
            operationCallBack.onFailure(0, 0, -1301, this.extra);
        }
    }

    @Override
    public final void onSuccess(BusinessResponse businessResponse, Object bizResult, String apiName) {
        JSONObject jSONObject = (JSONObject) bizResult;

        CameraVasImpl.handleUrlResult(owner, this.routeId, jSONObject, this.callback, this.extra);
    }
}
