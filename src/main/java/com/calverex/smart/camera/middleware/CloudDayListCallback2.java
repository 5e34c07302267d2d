/*
 * Handles the cloud media day list, the step that follows CloudServedCallback in the cloud cache
 * setup. A non-empty list is stored in the manager's static day list and sorted. It is then
 * followed by a request for the device's cloud secret, whose result goes to CloudSecretCallback. A
 * null or empty list reports an error through the same manager and listener as the previous step.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.Collections;
import java.util.List;

public final class CloudDayListCallback2 implements IThingResultCallback {
    public final CloudServedCallback servedCallback;

    public CloudDayListCallback2(CloudServedCallback cloudServedCallback) {
        this.servedCallback = cloudServedCallback;
    }

    @Override // com.calverex.smart.home.sdk.callback.IThingResultCallback
    public final void onError(String errorCode, String errorMsg) {
        CloudServedCallback cloudServedCallback = this.servedCallback;
        cloudServedCallback.manager.reportError(errorCode, cloudServedCallback.callback);
    }

    @Override // com.calverex.smart.home.sdk.callback.IThingResultCallback
    public final void onSuccess(Object result) {
        JSONArray array = (JSONArray) result;
        // A missing array is treated like an empty day list: the error code is mapped from 0 and
        // an empty message is reported.
        if (array == null) {
            CameraCloudManager manager = this.servedCallback.manager;
            manager.errorCode = CameraCloudManager.mapToErrorCode(manager, 0);
            CloudServedCallback cloudServedCallback = this.servedCallback;
            cloudServedCallback.manager.reportError("", cloudServedCallback.callback);
            return;
        }
        // The previous list object is emptied before being replaced, so anyone still holding it
        // sees it cleared.
        CameraCloudManager.cloudDays.clear();
        List<CloudDayBean> days = JSON.parseArray(array.toJSONString(), CloudDayBean.class);
        CameraCloudManager.cloudDays = days;
        if (days == null || days.size() <= 0) {
            CameraCloudManager manager = this.servedCallback.manager;
            manager.errorCode = CameraCloudManager.mapToErrorCode(manager, 0);
            CloudServedCallback cloudServedCallback = this.servedCallback;
            cloudServedCallback.manager.reportError("", cloudServedCallback.callback);
            return;
        }
        // Collections.sort uses CloudDayBean's natural ordering, so the beans must be Comparable.
        Collections.sort(CameraCloudManager.cloudDays);
        CloudServedCallback cloudServedCallback = this.servedCallback;
        CameraCloudManager manager = cloudServedCallback.manager;
        String devId = cloudServedCallback.device.getDevId();
        CloudSecretCallback cloudSecretCallback = new CloudSecretCallback(this);
        manager.cloudBusiness.getCloudSecret(devId, new BusinessResultAdapter(cloudSecretCallback));
    }
}
