/*
 * Handles the reply to the cloud service status query for one device and, when the service is
 * present, starts the day-list query. The manager's status field records the served state. Errors
 * go through manager.reportError with the cache listener given to the constructor.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.camera.middleware.cloud.ICloudCacheManagerCallback;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.TimeZone;

public final class CloudServedCallback implements IThingResultCallback {
    public final ICloudCacheManagerCallback callback;
    public final DeviceBean device;
    public final CameraCloudManager manager;

    public CloudServedCallback(CameraCloudManager cameraCloudManager, ICloudCacheManagerCallback iCloudCacheManagerCallback, DeviceBean deviceBean) {
        this.manager = cameraCloudManager;
        this.callback = iCloudCacheManagerCallback;
        this.device = deviceBean;
    }

    @Override // com.calverex.smart.home.sdk.callback.IThingResultCallback
    public final void onError(String errorCode, String errorMsg) {
        this.manager.reportError(errorCode, this.callback);
    }

    @Override // com.calverex.smart.home.sdk.callback.IThingResultCallback
    public final void onSuccess(Object result) {
        JSONObject jsonObject = (JSONObject) result;
        L.d("CameraCloudManager", " o " + jsonObject);
        // A null reply only sets error code 10001, while an empty object also marks the status as
        // unServed; both report an empty message.
        if (jsonObject == null) {
            CameraCloudManager cameraCloudManager = this.manager;
            cameraCloudManager.errorCode = 10001;
            cameraCloudManager.reportError("", this.callback);
        } else if (jsonObject.size() == 0) {
            CameraCloudManager cameraCloudManager = this.manager;
            cameraCloudManager.status = "unServed";
            cameraCloudManager.errorCode = 10001;
            cameraCloudManager.reportError("", this.callback);
        } else {
            CameraCloudManager cameraCloudManager = this.manager;
            cameraCloudManager.status = jsonObject.getString("servedStatus");
            CameraCloudManager queryManager = this.manager;
            String devId = this.device.getDevId();
            // The device's default time zone ID is sent with the query; the reply passes through
            // CloudMediaCountAdapter into CloudDayListCallback2, which reads this object's
            // manager, device and listener.
            String id = TimeZone.getDefault().getID();
            queryManager.cloudBusiness.queryCloudMediaCount(devId, id, new CloudMediaCountAdapter(new CloudDayListCallback2(this)));
        }
    }
}
