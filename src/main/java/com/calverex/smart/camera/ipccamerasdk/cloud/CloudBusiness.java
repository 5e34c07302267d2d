/*
 * Wraps cloud-storage, AI-detection and service-page APIs as asynchronous requests. Each method
 * builds an ApiParams with a fixed API name and version, adds its arguments as post data and
 * passes it to the inherited asyncRequest or asyncArrayList, so results reach the given listener
 * parsed to the named class. The only fields are the static API names, so the methods share no
 * per-call state and need no call order. The four URL-config methods share one API and differ in
 * path, category and which optional fields they send.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.camera.middleware.cloud.bean.CloudUrlBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;

@Keep
public class CloudBusiness extends Business {

    private static String API_CLOUD_DATA_DELETE = "thing.m.storage.timerange.delete";

    private static String API_CLOUD_DATA_DELETE_DAY = "thing.m.storage.days.delete";

    private static String API_GET_STORAGE_TIMERANG = "m.ipc.storage.event.timerange.query";

    private static String API_GET_STORAGE_TIMELINE = "m.ipc.storage.timeline.get";

    private static String API_GET_STORAGE_AUTHORITY_GET = "thing.m.ipc.storage.read.authority.get";

    private static String API_CLOUD_STORAGE_URL_GET = "thing.ia.app.domain.query";

    private static String API_MEDIA_SECRET_INFO = "thing.m.ipc.storage.secret.get";

    private static String API_MEDIA_SECRET_LIST = "thing.m.ipc.storage.secret.get.list";

    private static String API_MEDIA_STORAGE_COUNT_INFO = "thing.m.ipc.storage.info.day.count";

    private static String API_CLOUD_STORAGE_SERVICED = "thing.customer.user.instance.served.get";

    private static String API_ECM_CVAS_BASIC_URL_CONFIG_GET = "m.ecm.cvas.basic.url.config.get";

    private static String API_GET_MEDIA_PREFIXS = "thing.m.ipc.storage.prefixs.get";

    private static final String API_CLOUD_DISK_PROPERTY_GET = "thing.m.cloud.disk.property.get";

    private static final String API_CLOUD_AI_DETECT_CONFIG_GET = "m.ipc.storage.ai.detect.config.query";

    private static final String API_CLOUD_AI_DETECT_EVENT_UPDATE = "m.ipc.storage.ai.detect.event.update";

    private static final String API_CLOUD_AI_DETECT_SWITCH_UPDATE = "m.ipc.storage.ai.detect.switch.update";

    /**
     * The range bounds go out unchanged as timeGT and timeLT. deleteCloudDataByDay posts the
     * identical fields and differs only in the API name it calls.
     */
    public void deleteCloudData(String devId, long timeFrom, long timeTo, String zoneId, ResultListener<JSONObject> listener) {
        ThingApiParams mApiParams = new ApiParams(API_CLOUD_DATA_DELETE, "1.0");
        mApiParams.putPostData("devId", devId);
        mApiParams.putPostData("timeGT", timeFrom);
        mApiParams.putPostData("timeLT", timeTo);
        mApiParams.putPostData("appTimeZone", zoneId);
        asyncRequest(mApiParams, JSONObject.class, listener);
    }

    public void deleteCloudDataByDay(String devId, long timeFrom, long timeTo, String zoneId, ResultListener<JSONObject> listener) {
        ThingApiParams mApiParams = new ApiParams(API_CLOUD_DATA_DELETE_DAY, "1.0");
        mApiParams.putPostData("devId", devId);
        mApiParams.putPostData("timeGT", timeFrom);
        mApiParams.putPostData("timeLT", timeTo);
        mApiParams.putPostData("appTimeZone", zoneId);
        asyncRequest(mApiParams, JSONObject.class, listener);
    }

    /**
     * Version 3.0 of the event time-range query. pageIndex and pageSize are posted unchanged under
     * offset and limit, so the caller must pass whatever the server expects under offset. The
     * times are strings here, unlike the long bounds of the delete calls.
     */
    public void getTimeRange(String devId, String timeFrom, String timeTo, int pageIndex, int pageSize, ResultListener<JSONObject> listener) {
        ApiParams mApiParams = new ApiParams(API_GET_STORAGE_TIMERANG, "3.0");
        mApiParams.putPostData("devId", devId);
        mApiParams.putPostData("timeGT", timeFrom);
        mApiParams.putPostData("timeLT", timeTo);
        mApiParams.putPostData("offset", pageIndex);
        mApiParams.putPostData("limit", pageSize);
        asyncRequest(mApiParams, JSONObject.class, listener);
    }

    /**
     * get Time Range
     */
    public void getTimeRange(final String devId, final String aiCodes, String timeFrom, String timeTo, int pageIndex, int pageSize, ResultListener<JSONObject> listener) {
        // Posts the same fields as the 3.0 overload plus aiCodes, under version 4.0 of the same
        // API.
        ApiParams mApiParams = new ApiParams(API_GET_STORAGE_TIMERANG, "4.0");
        mApiParams.putPostData("devId", devId);
        mApiParams.putPostData("aiCodes", aiCodes);
        mApiParams.putPostData("timeGT", timeFrom);
        mApiParams.putPostData("timeLT", timeTo);
        mApiParams.putPostData("offset", pageIndex);
        mApiParams.putPostData("limit", pageSize);
        asyncRequest(mApiParams, JSONObject.class, listener);
    }

    /**
     * The response is parsed as a JSONArray rather than a JSONObject.
     */
    public void getCloudTimeLine(String devId, String timeFrom, String timeTo, ResultListener<JSONArray> listener) {
        ApiParams mApiParams = new ApiParams(API_GET_STORAGE_TIMELINE, "2.0");
        mApiParams.putPostData("devId", devId);
        mApiParams.putPostData("timeGT", timeFrom);
        mApiParams.putPostData("timeLT", timeTo);
        asyncRequest(mApiParams, JSONArray.class, listener);
    }

    /**
     * One authority API is used at three versions. Version 2.0 parses the reply as a list of
     * strings through asyncArrayList, 3.0 returns the whole JSONObject, and 1.0 sends only devId.
     * The prefix argument is posted under the key buckets.
     */
    public void getAuthorityGet(String devId, String prefix, ResultListener<ArrayList<String>> listener) {
        ApiParams mApiParams = new ApiParams(API_GET_STORAGE_AUTHORITY_GET, "2.0");
        mApiParams.putPostData("devId", devId);
        mApiParams.putPostData("buckets", prefix);
        asyncArrayList(mApiParams, String.class, listener);
    }


    public void getAuthorityGetV3(String devId, String prefix, ResultListener<JSONObject> listener) {
        ApiParams mApiParams = new ApiParams(API_GET_STORAGE_AUTHORITY_GET, "3.0");
        mApiParams.putPostData("devId", devId);
        mApiParams.putPostData("buckets", prefix);
        asyncRequest(mApiParams, JSONObject.class, listener);
    }

    public void getAuthorityGet1(String devId, IThingResultCallback<JSONObject> resultCallback) {
        ApiParams mApiParams = new ApiParams(API_GET_STORAGE_AUTHORITY_GET, "1.0");
        mApiParams.putPostData("devId", devId);
        // The adapter turns the ResultListener contract into the callback's onSuccess and onError,
        // so this overload can serve IThingResultCallback users.
        asyncRequest(mApiParams, JSONObject.class, new CloudAuthorityResultAdapter(resultCallback));
    }

    public void getCloudSecretsByUUID(String uuids, ResultListener<JSONArray> listener) {
        ThingApiParams mApiParams = new ApiParams(API_MEDIA_SECRET_LIST, "2.0");
        // uuids is posted as one string, unchanged, so any joining of several ids is left to the
        // caller.
        mApiParams.putPostData("uuids", uuids);
        asyncRequest(mApiParams, JSONArray.class, listener);
    }

    public void getCloudSecret(String devId, ResultListener<JSONObject> resultListener) {
        ThingApiParams mApiParams = new ApiParams(API_MEDIA_SECRET_INFO, "1.0");
        mApiParams.putPostData("devId", devId);
        asyncRequest(mApiParams, JSONObject.class, resultListener);
    }

    public void getCloudStorageUrl(final ResultListener<ArrayList<CloudUrlBean>> resultListener) {
        ThingApiParams mApiParams = new ApiParams(API_CLOUD_STORAGE_URL_GET, "1.0");
        // The bizCode is fixed and no device id is sent, so the domain list does not depend on a
        // device. The reply is parsed as a list of CloudUrlBean.
        mApiParams.putPostData("bizCode", "cloud_camera_store");
        mApiParams.setSessionRequire(true);
        asyncArrayList(mApiParams, CloudUrlBean.class, resultListener);
    }

    public void getCloudStorageUrlConfig(String path, String categoryCode, boolean isSupportMini, String homeId, String deviceId, String utmRtid, String lang, Business.ResultListener<JSONObject> listener) {
        ThingApiParams mApiParams = new ApiParams(API_ECM_CVAS_BASIC_URL_CONFIG_GET, "1.0");
        mApiParams.setSessionRequire(true);
        mApiParams.putPostData("path", path);
        mApiParams.putPostData("isSupportMini", isSupportMini);
        mApiParams.putPostData("homeId", homeId);
        mApiParams.putPostData("categoryCode", categoryCode);
        // TextUtils.isEmpty is true for both null and "", so either value leaves deviceId out of
        // the request instead of sending it blank. utmRtid below follows the same rule.
        if (!TextUtils.isEmpty(deviceId)) {
            mApiParams.putPostData("deviceId", deviceId);
        }
        if (!TextUtils.isEmpty(utmRtid)) {
            mApiParams.putPostData("utmRtid", utmRtid);
        }
        // lang and the fixed bizOwner value are wrapped in one JSONObject and posted as its JSON
        // string under param, not as separate top-level fields.
        JSONObject param = new JSONObject();
        param.put("lang", lang);
        param.put("bizOwner", "ipc");

        mApiParams.putPostData("param", param.toJSONString());
        asyncRequest(mApiParams, listener);
    }

    /**
     * Same request with an empty path and the traffic_service category. Here deviceId is posted
     * without the emptiness check, while utmRtid stays optional.
     */
    public void getDataRechargeServiceUrlConfig(boolean isSupportMini, String homeId, String deviceId, String utmRtid, String lang, Business.ResultListener<JSONObject> listener) {
        ThingApiParams mApiParams = new ApiParams(API_ECM_CVAS_BASIC_URL_CONFIG_GET, "1.0");
        mApiParams.setSessionRequire(true);
        mApiParams.putPostData("path", "");
        mApiParams.putPostData("isSupportMini", isSupportMini);
        mApiParams.putPostData("homeId", homeId);
        mApiParams.putPostData("categoryCode", "traffic_service");
        mApiParams.putPostData("deviceId", deviceId);
        if (!TextUtils.isEmpty(utmRtid)) {
            mApiParams.putPostData("utmRtid", utmRtid);
        }
        JSONObject param = new JSONObject();
        param.put("lang", lang);
        param.put("bizOwner", "ipc");

        mApiParams.putPostData("param", param.toJSONString());
        asyncRequest(mApiParams, listener);
    }

    /**
     * Identical to getDataRechargeServiceUrlConfig except for the ai_inspection_service category.
     */
    public void getVideoCheckServiceUrlConfig(boolean isSupportMini, String homeId, String deviceId, String utmRtid, String lang, Business.ResultListener<JSONObject> listener) {
        ThingApiParams mApiParams = new ApiParams(API_ECM_CVAS_BASIC_URL_CONFIG_GET, "1.0");
        mApiParams.setSessionRequire(true);
        mApiParams.putPostData("path", "");
        mApiParams.putPostData("isSupportMini", isSupportMini);
        mApiParams.putPostData("homeId", homeId);
        mApiParams.putPostData("categoryCode", "ai_inspection_service");
        mApiParams.putPostData("deviceId", deviceId);
        if (!TextUtils.isEmpty(utmRtid)) {
            mApiParams.putPostData("utmRtid", utmRtid);
        }
        JSONObject param = new JSONObject();
        param.put("lang", lang);
        param.put("bizOwner", "ipc");

        mApiParams.putPostData("param", param.toJSONString());
        asyncRequest(mApiParams, listener);
    }

    /**
     * Uses a fixed report-details path and an empty category. Besides lang and bizOwner, the param
     * JSON carries reportId, activeTime and deviceId again under devId, so the device id is sent
     * both at the top level and inside param.
     */
    public void getVideoCheckUrlConfig(String reportId, long activeTime, boolean isSupportMini, String homeId, String deviceId, String utmRtid, String lang, Business.ResultListener<JSONObject> listener) {
        ThingApiParams mApiParams = new ApiParams(API_ECM_CVAS_BASIC_URL_CONFIG_GET, "1.0");
        mApiParams.setSessionRequire(true);
        mApiParams.putPostData("path", "pages/aiInspection/reportDetails/index");
        mApiParams.putPostData("isSupportMini", isSupportMini);
        mApiParams.putPostData("homeId", homeId);
        mApiParams.putPostData("categoryCode", "");
        mApiParams.putPostData("deviceId", deviceId);
        if (!TextUtils.isEmpty(utmRtid)) {
            mApiParams.putPostData("utmRtid", utmRtid);
        }
        JSONObject param = new JSONObject();
        param.put("lang", lang);
        param.put("bizOwner", "ipc");
        param.put("reportId", reportId);
        param.put("activeTime", activeTime);
        param.put("devId", deviceId);

        mApiParams.putPostData("param", param.toJSONString());
        asyncRequest(mApiParams, listener);
    }

    /**
     * Per-day media counts for the device in the given zone, parsed as a JSONArray.
     */
    public void queryCloudMediaCount(String devId, String zoneId, ResultListener<JSONArray> listener) {
        ThingApiParams mApiParams = new ApiParams(API_MEDIA_STORAGE_COUNT_INFO, "1.0");
        mApiParams.putPostData("devId", devId);
        mApiParams.putPostData("timeZone", zoneId);
        asyncRequest(mApiParams, JSONArray.class, listener);
    }

    /**
     * Delegates with a null devId, which the emptiness check in the four-argument overload turns
     * into an omitted field.
     */
    public void queryCloudStorageServiced(String instanceId, String clientId, ResultListener<JSONObject> listener) {
        queryCloudStorageServiced(instanceId, null, clientId, listener);
    }

    public void queryCloudStorageServiced(String instanceId, String devId, String clientId, ResultListener<JSONObject> listener) {
        ThingApiParams mApiParams = new ApiParams(API_CLOUD_STORAGE_SERVICED, "1.0");
        mApiParams.setSessionRequire(true);
        // clientId and instanceId are posted without any check. Only devId is optional, and it is
        // dropped when it is null or empty.
        mApiParams.putPostData("clientId", clientId);
        if (!TextUtils.isEmpty(devId))
            mApiParams.putPostData("devId", devId);
        mApiParams.putPostData("instanceId", instanceId);
        asyncRequest(mApiParams, JSONObject.class, listener);
    }

    public void getMediaPrefixs(String devId, String prefixs, ResultListener<JSONObject> listener) {
        ApiParams mApiParams = new ApiParams(API_GET_MEDIA_PREFIXS, "1.0");
        mApiParams.putPostData("devId", devId);
        mApiParams.putPostData("prefixs", prefixs);
        asyncRequest(mApiParams, JSONObject.class, listener);
    }

    public void getCloudDiskProperty(String devId, ResultListener<JSONObject> resultListener) {
        ThingApiParams apiParams = new ApiParams(API_CLOUD_DISK_PROPERTY_GET, "1.0");
        apiParams.putPostData("devId", devId);
        asyncRequest(apiParams, JSONObject.class, resultListener);
    }

    public void getAIDetectConfig(String devId, ResultListener<JSONObject> listener) {
        ApiParams mApiParams = new ApiParams(API_CLOUD_AI_DETECT_CONFIG_GET, "1.0");
        mApiParams.putPostData("devId", devId);
        asyncRequest(mApiParams, JSONObject.class, listener);
    }

    public void updateAIDetectEventState(String devId, String aiCode, int aiState, ResultListener<Boolean> listener) {
        ApiParams mApiParams = new ApiParams(API_CLOUD_AI_DETECT_EVENT_UPDATE, "1.0");
        mApiParams.putPostData("devId", devId);
        mApiParams.putPostData("aiCode", aiCode);
        // aiState is posted unchanged as enableState; this method does not check its range.
        mApiParams.putPostData("enableState", aiState);
        asyncRequest(mApiParams, Boolean.class, listener);
    }

    public void updateAIDetectSwitch(String devId, boolean enable, ResultListener<Boolean> listener) {
        ApiParams mApiParams = new ApiParams(API_CLOUD_AI_DETECT_SWITCH_UPDATE, "1.0");
        mApiParams.putPostData("devId", devId);
        // The boolean is mapped to an integer: true sends switchState 1, false sends 0.
        mApiParams.putPostData("switchState", enable ? 1 : 0);
        asyncRequest(mApiParams, Boolean.class, listener);
    }
}
