/*
 * Declares two fetch requests for camera value-added services: one driven by inspection parameters
 * and one by general service parameters. Neither returns a value, so results come back through the
 * OperationCallBack.
 */
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.android.camera.sdk.annotation.OpenApi;
import com.calverex.smart.android.camera.sdk.bean.CameraVASInspectionParams;
import com.calverex.smart.android.camera.sdk.bean.CameraVASParams;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;

public interface IThingIPCVAS {

    /**
     * fetchInspectionDetailUrl
     *
     * @param params   params
     * @param callBack callBack
     */
    @OpenApi
    void fetchInspectionDetailUrl(CameraVASInspectionParams params, OperationCallBack callBack);

    /**
     * fetchValueAddedServiceUrl
     *
     * @param params   params
     * @param callBack callBack
     */
    @OpenApi
    void fetchValueAddedServiceUrl(CameraVASParams params, OperationCallBack callBack);
}
