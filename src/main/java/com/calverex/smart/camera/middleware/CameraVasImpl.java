/*
 * Resolves web page urls for a camera's value-added services through a cloud camera obtained from
 * ThingIPCSdk. Each entry point first checks its required ids and reports -1310 through the
 * OperationCallBack when one is empty. It then creates a cloud camera, reporting -1360 with the
 * caller's extInfo if none is available, and starts one asynchronous cloud request. The listener
 * for that request is built from this instance, the callback, extInfo and hybridType. The static
 * handleUrlResult turns a returned JSON object into a success or failure callback. A null
 * OperationCallBack is accepted throughout, and outcomes are then only logged or dropped.
 */
package com.calverex.smart.camera.middleware;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCloud;
import com.calverex.smart.android.camera.sdk.api.IThingIPCVAS;
import com.calverex.smart.android.camera.sdk.bean.CameraVASInspectionParams;
import com.calverex.smart.android.camera.sdk.bean.CameraVASParams;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;
import com.calverex.smart.camera.ipccamerasdk.cloud.IThingCloudCamera;
import com.calverex.smart.camera.utils.chaos.L;

public final class CameraVasImpl implements IThingIPCVAS {

    // Reports the url only when the returned type matches the expected one.
    public static void handleUrlResult(CameraVasImpl cameraVasImpl, int expectedType, JSONObject jSONObject, OperationCallBack operationCallBack, Object obj) {
        // Any exception here lands in the catch and reports -1301 with obj, the same code as a
        // type mismatch. Examples are a null jSONObject, or a missing "type" key whose null
        // Integer fails on intValue.
        try {
            int type = jSONObject.getInteger("type").intValue();
            String url = jSONObject.getString("url");
            // Example: with expectedType 2, a response with type 1 logs the mismatch and reports
            // -1301. A response with type 2 logs the url and passes it as the third argument of
            // onSuccess.
            if (expectedType != type) {
                L.e("ThingIPCVAS", "onGetUrlSuccess fail,type=" + type);
                if (operationCallBack != null) {
                    operationCallBack.onFailure(0, 0, -1301, obj);
                    return;
                }
                return;
            }
            L.i("ThingIPCVAS", "onGetUrlSuccess success,type=" + type + ",url=" + url);
            if (operationCallBack != null) {
                operationCallBack.onSuccess(0, 0, url, obj);
            }
        } catch (Exception e) {
            L.e("ThingIPCVAS", "onGetUrlSuccess fail, jsonObject get failure");
            if (operationCallBack != null) {
                operationCallBack.onFailure(0, 0, -1301, obj);
            }
        }
    }

    @Override
    public void fetchInspectionDetailUrl(CameraVASInspectionParams cameraVASInspectionParams, OperationCallBack operationCallBack) {
        // Only devId and spaceId are required here. languageCode, reportId and time reach the
        // cloud request unchecked. A null params object reports -1310 with null extInfo, since
        // extInfo cannot be read.
        if (cameraVASInspectionParams == null || TextUtils.isEmpty(cameraVASInspectionParams.devId) || TextUtils.isEmpty(cameraVASInspectionParams.spaceId)) {
            if (operationCallBack != null) {
                operationCallBack.onFailure(0, 0, -1310, null);
                return;
            }
            return;
        }
        String devId = cameraVASInspectionParams.devId;
        String spaceId = cameraVASInspectionParams.spaceId;
        String languageCode = cameraVASInspectionParams.languageCode;
        int hybrid = cameraVASInspectionParams.hybridType;
        long time = cameraVASInspectionParams.time;
        String reportId = cameraVASInspectionParams.reportId;
        Object extInfo = cameraVASInspectionParams.extInfo;
        IThingIPCCloud cloud = ThingIPCSdk.getCloud();
        // When ThingIPCSdk.getCloud() returns null, no cloud camera is created and the request
        // fails below with -1360.
        IThingCloudCamera cloudCamera = cloud != null ? cloud.createCloudCamera() : null;
        if (cloudCamera == null) {
            if (operationCallBack != null) {
                operationCallBack.onFailure(0, 0, -1360, extInfo);
                return;
            }
            return;
        }
        // A hybridType of 2 becomes a true flag and any other value becomes false. The empty
        // string fills an argument this call leaves blank, and hybrid is also handed to
        // VideoCheckUrlCallback.
        cloudCamera.getVideoCheckUrlConfig(reportId, time, hybrid == 2, spaceId, devId, "", languageCode, new VideoCheckUrlCallback(this, operationCallBack, extInfo, hybrid));
    }

    @Override
    public void fetchValueAddedServiceUrl(CameraVASParams cameraVASParams, OperationCallBack operationCallBack) {
        // categoryCode is required along with devId and spaceId because it selects the branch
        // below. A null params object reports -1310 with null extInfo.
        if (cameraVASParams == null || TextUtils.isEmpty(cameraVASParams.devId) || TextUtils.isEmpty(cameraVASParams.categoryCode) || TextUtils.isEmpty(cameraVASParams.spaceId)) {
            if (operationCallBack != null) {
                operationCallBack.onFailure(0, 0, -1310, null);
                return;
            }
            return;
        }
        // Builds a log line of the request fields. StringLogger.appendAndLog finishes it with
        // hybridType under the ThingIPCVAS tag.
        StringBuilder sb = new StringBuilder();
        sb.append("fetchValueAddedServiceUrl,devId=");
        sb.append(cameraVASParams.devId);
        sb.append(",spaceId=");
        sb.append(cameraVASParams.spaceId);
        sb.append(",languageCode=");
        sb.append(cameraVASParams.languageCode);
        sb.append(",categoryCode=");
        sb.append(cameraVASParams.categoryCode);
        sb.append(",hybridType=");
        StringLogger.appendAndLog(sb, cameraVASParams.hybridType, "ThingIPCVAS");
        // Category codes match ignoring case, so "AI_SERVICE" takes the same branch as
        // "ai_service". This branch calls getCloudStorageUrlConfig, which takes no category code.
        // The three branches after it call getValueAddServiceUrlConfig with categoryCode and
        // differ only in the listener class they pass.
        if (cameraVASParams.categoryCode.equalsIgnoreCase("security_cloud_service")) {
            String devId = cameraVASParams.devId;
            String spaceId = cameraVASParams.spaceId;
            String languageCode = cameraVASParams.languageCode;
            int hybrid = cameraVASParams.hybridType;
            Object extInfo = cameraVASParams.extInfo;
            IThingIPCCloud cloud = ThingIPCSdk.getCloud();
            IThingCloudCamera cloudCamera = cloud != null ? cloud.createCloudCamera() : null;
            if (cloudCamera == null) {
                if (operationCallBack != null) {
                    operationCallBack.onFailure(0, 0, -1360, extInfo);
                    return;
                }
                return;
            } else {
                // As in the other branches, hybrid == 2 becomes the leading boolean, and hybrid
                // itself is kept in the listener.
                cloudCamera.getCloudStorageUrlConfig(hybrid == 2, spaceId, devId, "", languageCode, new CloudServiceRouteListener(this, operationCallBack, extInfo, hybrid));
                return;
            }
        }
        if (cameraVASParams.categoryCode.equalsIgnoreCase("ai_service")) {
            String devId = cameraVASParams.devId;
            String spaceId = cameraVASParams.spaceId;
            String categoryCode = cameraVASParams.categoryCode;
            String languageCode = cameraVASParams.languageCode;
            int hybrid = cameraVASParams.hybridType;
            Object extInfo = cameraVASParams.extInfo;
            IThingIPCCloud cloud = ThingIPCSdk.getCloud();
            IThingCloudCamera cloudCamera = cloud != null ? cloud.createCloudCamera() : null;
            if (cloudCamera == null) {
                if (operationCallBack != null) {
                    operationCallBack.onFailure(0, 0, -1360, extInfo);
                    return;
                }
                return;
            } else {
                cloudCamera.getValueAddServiceUrlConfig(hybrid == 2, "", categoryCode, spaceId, devId, "", languageCode, new AiServiceUrlCallback(this, operationCallBack, extInfo, hybrid));
                return;
            }
        }
        if (cameraVASParams.categoryCode.equalsIgnoreCase("traffic_service")) {
            String devId = cameraVASParams.devId;
            String spaceId = cameraVASParams.spaceId;
            String categoryCode = cameraVASParams.categoryCode;
            String languageCode = cameraVASParams.languageCode;
            int hybrid = cameraVASParams.hybridType;
            Object extInfo = cameraVASParams.extInfo;
            IThingIPCCloud cloud = ThingIPCSdk.getCloud();
            IThingCloudCamera cloudCamera = cloud != null ? cloud.createCloudCamera() : null;
            if (cloudCamera == null) {
                if (operationCallBack != null) {
                    operationCallBack.onFailure(0, 0, -1360, extInfo);
                    return;
                }
                return;
            } else {
                cloudCamera.getValueAddServiceUrlConfig(hybrid == 2, "", categoryCode, spaceId, devId, "", languageCode, new RechargeResultListener(this, operationCallBack, extInfo, hybrid));
                return;
            }
        }
        if (cameraVASParams.categoryCode.equalsIgnoreCase("ai_inspection_service")) {
            String devId = cameraVASParams.devId;
            String spaceId = cameraVASParams.spaceId;
            String categoryCode = cameraVASParams.categoryCode;
            String languageCode = cameraVASParams.languageCode;
            int hybrid = cameraVASParams.hybridType;
            Object extInfo = cameraVASParams.extInfo;
            IThingIPCCloud cloud = ThingIPCSdk.getCloud();
            IThingCloudCamera cloudCamera = cloud != null ? cloud.createCloudCamera() : null;
            if (cloudCamera == null) {
                if (operationCallBack != null) {
                    operationCallBack.onFailure(0, 0, -1360, extInfo);
                    return;
                }
                return;
            } else {
                cloudCamera.getValueAddServiceUrlConfig(hybrid == 2, "", categoryCode, spaceId, devId, "", languageCode, new InspectionReportListener(this, operationCallBack, extInfo, hybrid));
                return;
            }
        }
        // Any other category code reports -1310 with null extInfo and is then logged. The -1360
        // cases above pass the caller's extInfo instead.
        if (operationCallBack != null) {
            operationCallBack.onFailure(0, 0, -1310, null);
        }
        L.e("ThingIPCVAS", "fetchValueAddedServiceUrl onFailure, categoryCode=" + cameraVASParams.categoryCode + "not support");
    }
}
