/*
 * First step of a chained cloud-playback load. It parses the list of recording days into
 * CloudDayBean objects, sorts and reports them, then requests the cloud secret for encryptKey with
 * CloudSecretCallback2 as the next link. The parsed list lives in the static
 * CameraCloudManager.cloudDays, so every manager instance shares it. An empty or missing list ends
 * the chain through reportError, and a failed request reports 10010.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.camera.middleware.cloud.ICloudCacheManagerCallback;
import com.calverex.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.Collections;
import java.util.List;

public final class CloudDayListCallback implements IThingResultCallback {

    /**
     * Passed on unchanged to the secret request here and to the authority request in the next
     * step.
     */
    public final String encryptKey;

    public final ICloudCacheManagerCallback callback;

    public final CameraCloudManager cameraManager;

    public CloudDayListCallback(CameraCloudManager cameraCloudManager, ICloudCacheManagerCallback iCloudCacheManagerCallback, String encryptKey) {
        this.cameraManager = cameraCloudManager;
        this.callback = iCloudCacheManagerCallback;
        this.encryptKey = encryptKey;
    }

    @Override
    public final void onError(String s, String s2) {
        L.d("CameraCloudManager", "  Throwable   ++ ++++" + s);
        callback.onError(10010);
    }

    @Override
    public final void onSuccess(Object result) {
        JSONArray jSONArray = (JSONArray) result;
        // Empties the old list object before the field is replaced, so any holder of the previous
        // reference sees it empty.
        CameraCloudManager.cloudDays.clear();
        List<CloudDayBean> parseArray = JSON.parseArray(jSONArray.toJSONString(), CloudDayBean.class);
        CameraCloudManager.cloudDays = parseArray;
        // For example, a response "[]" parses to an empty list, so the error code is mapped from 0
        // and no secret is requested.
        if (parseArray == null || parseArray.size() <= 0) {
            CameraCloudManager cameraCloudManager = cameraManager;
            cameraCloudManager.errorCode = CameraCloudManager.mapToErrorCode(cameraCloudManager, 0);
            cameraManager.reportError("", callback);
        } else {
            // Collections.sort needs CloudDayBean to implement Comparable, and its natural order
            // decides the reported order.
            Collections.sort(CameraCloudManager.cloudDays);
            callback.getCloudDayList(CameraCloudManager.cloudDays);
            //noinspection unchecked
            cameraManager.cloudBusiness.getCloudSecret(encryptKey, new BusinessResultAdapter(new CloudSecretCallback2(this)));
        }
    }
}
