/*
 * Implements the camera message API by turning each call into an asynchronous request through one
 * lazily created CloudBusinessRequest, with a listener that passes the reply on to the caller's
 * callback. The alarm message list takes two steps: a storage secret is requested when
 * cachedSecret is empty and reused otherwise, and only then is the list request sent with that
 * secret handed to its listener. The shorter overloads only fill in defaults (no tag ids, message
 * type 4, keepOrigin true, the device time zone) and delegate to the full versions. Most
 * callback-taking methods call L.e and return when the callback is null, so no request is sent.
 */
package com.calverex.smart.camera.middleware;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.camera.sdk.api.IThingCameraMessage;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.utils.TimeZoneUtils;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.ipc.messagecenter.bean.AITagBean;
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean;
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageClassifyBean;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.TimeZone;

/**
 * The type Thing camera message.
 */
public final class CameraMessageImpl implements IThingCameraMessage {

    /**
     * Shared by every request of this instance; getBusiness creates it on first use and destroy
     * releases it.
     */
    public CloudBusinessRequest businessRequester;
    /**
     * Holds one secret for the whole instance, not one per device id; an empty or null value makes
     * the next message list request fetch a secret first.
     */
    public String cachedSecret;

    /**
     * Creates the requester lazily, so an instance that never sends a request never builds one.
     */
    public CloudBusinessRequest getBusiness() {
        if (businessRequester ==null)
            businessRequester = new CloudBusinessRequest();
        return businessRequester;
    }

    /**
     * Delete specific motion messages by ID
     * @param messageIds a list of message IDs you want to delete
     * @param callback   The callback to notify whether the delete operation success
     */
    @Override
    public void deleteMotionMessageList(List<String> messageIds, IThingResultCallback<Boolean> callback) {
        // Without a callback there is nowhere to report the result, so the method calls L.e and
        // sends nothing.
        if (callback == null) {
            L.e("ThingCameraMessage", "deleteMotionMessageList callback is null");
            return;
        }

        // A null or empty id list is rejected locally with code -1310 before any network call.
        if (messageIds == null || messageIds.isEmpty()) {
            String errCode = "-1310";
            String errMsg = "deleteMotionMessageList ids is empty";
            callback.onError(errCode, errMsg);
            return;
        }

        // Joins the ids with commas and no trailing comma, so ids a, b and c become a,b,c.
        StringBuilder idsStr = new StringBuilder();
        for (int i = 0; i < messageIds.size(); i++) {
            idsStr.append(messageIds.get(i));
            if (i != messageIds.size() - 1) {
                idsStr.append(",");
            }
        }

        Business business = getBusiness();
        ThingApiParams params = new ApiParams("thing.m.msg.remove", "1.0");
        // Sets the session requirement on the request, as getVideoCheckServiceUrl also does.
        params.setSessionRequire(true);
        params.putPostData("ids", idsStr.toString());
        // DeleteMessagesListener hands the Boolean reply or the error on to the caller's callback.
        business.asyncRequest(params, Boolean.class, new DeleteMessagesListener(callback));
    }

    @Override
    public void destroy(){
        if (businessRequester !=null)businessRequester.onDestroy();
    }

    @Override
    public void getAlarmDetectionMessageList(String devId, int startTimeStamp, int endTimeStamp, String[] msgCodeList, int offset, int limit, int msgType, boolean keepOrigin, IThingResultCallback<List<CameraMessageBean>> callback) {

        // Delegates with tagIdList null, so no sourceIds field is sent.
        getAlarmDetectionMessageList(devId,startTimeStamp,endTimeStamp,msgCodeList,null,offset,limit,msgType,keepOrigin,callback);
    }

    /**
     * Full form that every list overload calls; it builds the JSON filter once and sends it only
     * after a storage secret is available, either cached or freshly requested.
     */
    public void getAlarmDetectionMessageList(String devId, int startTimeStamp, int endTimeStamp,
                                             String[] msgCodeList, String[] tagIdList,
                                             int offset, int limit, int msgType, boolean keepOrigin,
                                             IThingResultCallback<List<CameraMessageBean>> callback) {
        if (callback == null) {
            L.e("ThingCameraMessage", "getAlarmDetectionMessageList callback is null");
            return;
        }

        // All scalar filters are sent as given, with no range check on the times, the offset or
        // the limit.
        JSONObject data = new JSONObject();
        data.put("msgSrcId", devId);
        data.put("startTime", startTimeStamp);
        data.put("endTime", endTimeStamp);
        data.put("msgType", msgType);
        data.put("limit", limit);
        data.put("keepOrig", keepOrigin);
        data.put("offset", offset);
        // Optional arrays are added only when non-null, so null means no filter on message codes.
        if (msgCodeList != null) {
            data.put("msgCodes", msgCodeList);
        }

        if (tagIdList != null) {
            data.put("sourceIds", tagIdList);
        }

        // Receives the storage secret, then requests the message list
        IThingResultCallback<String> secretCallback = new SecretKeyCallback(callback) {
            // Runs with the secret as result, whether it came from cachedSecret or from the secret
            // request.
            @Override
            public void onSuccess(String result) {
                Business business = getBusiness();
                ThingApiParams params = new ApiParams("thing.m.msg.list.by.json", "2.0");
                params.putPostData("json", data.toJSONString());
                // The list listener receives this secret callback, which was built from the
                // caller's callback, together with the secret itself.
                business.asyncRequest(params, new MessageListListener(this,result));
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // A failed secret request reaches the caller unchanged, and no list request is
                // sent.
                callback.onError(errorCode,errorMessage);
            }
        };
        // CloudSecretListener keeps the secret in cachedSecret, so later lists skip its request.
        if (TextUtils.isEmpty(cachedSecret)) {
            // The secret request is keyed by devId, and its reply goes to CloudSecretListener
            // along with this instance and the secret callback.
            Business business = getBusiness();
            ThingApiParams params = new ApiParams("thing.m.ipc.storage.secret.get", "1.0");
            params.putPostData("devId", devId);
            business.asyncRequest(params, JSONObject.class, new CloudSecretListener(this, secretCallback));
        } else {
            // Use the cached secret
            secretCallback.onSuccess(cachedSecret);
        }
    }

    @Override
    public void getAlarmDetectionMessageList(String devId, int startTimeStamp, int endTimeStamp, String[] msgCodeList, String[] tagIdList, int offset, int limit, IThingResultCallback<List<CameraMessageBean>> callback) {
        // Defaults msgType to 4 and keepOrigin to true.
        getAlarmDetectionMessageList(devId,startTimeStamp,endTimeStamp,msgCodeList,tagIdList,offset,limit,4,true,callback);
    }

    @Override
    public void getAlarmDetectionMessageList(String devId, int startTimeStamp, int endTimeStamp, String[] msgCodeList, int offset, int limit, IThingResultCallback<List<CameraMessageBean>> callback) {
        // Same defaults as above, with no tag id filter either.
        getAlarmDetectionMessageList(devId,startTimeStamp,endTimeStamp,msgCodeList,null,offset,limit,4,true,callback);
    }

    /**
     *  Query the days that exist alarm detection messages by month
     * @param devId The deviceId
     * @param year The specific year
     * @param month The specific month
     * @param callback The callback of the result including the days in the month which has IPC message.
     */
    @Override
    public void queryMotionDaysByMonth(String devId, int year, int month, IThingResultCallback<List<String>> callback) {
        // Uses the device's default time zone id and sub type 4.
        queryMotionDaysByMonth(devId,year,month, TimeZone.getDefault().getID(),"4",callback);
    }

    @Override
    public void queryMotionDaysByMonth(String devId, int year, int month, String timezoneId, IThingResultCallback<List<String>> callback) {
        queryMotionDaysByMonth(devId,year,month, timezoneId,"4",callback);
    }

    @Override
    public void queryMotionDaysByMonth(String devId, int year, int month, String timezoneId, String subMsgType, IThingResultCallback<List<String>> callback) {
        // Returns after calling L.e when no callback is given, so no request is made.
        if (callback == null) {
            L.e("ThingCameraMessage", "queryMotionDaysByMonth callback is null");
            return;
        }
        // The message source id is taken from the DeviceBean that DeviceLookup returns for devId,
        // not from devId directly.
        DeviceBean mDeviceBean = DeviceLookup.getDevice(devId);
        JSONObject data = new JSONObject();
        data.put("msgSrcId", mDeviceBean.getDevId());
        // An empty or null sub type leaves msgType out of the query.
        if (!TextUtils.isEmpty(subMsgType)) {
            data.put("msgType", subMsgType);
        }
        data.put("timeZone", TimeZoneUtils.getTimezoneGCMById(timezoneId));
        // The month is not zero padded: month 3 is sent as 3 after the year and a hyphen, not as
        // 03.
        data.put("month", year + "-" + month);
        Business business = getBusiness();
        ThingApiParams params = new ApiParams("thing.m.msg.days.by.json", "2.0");
        params.putPostData("json", data.toJSONString());
        // MotionDaysListener turns the JSON array reply into a list of strings.
        business.asyncRequest(params, JSONArray.class, new MotionDaysListener(callback));
    }

    /**
     * Query the alarm file classification by device id
     *
     * @param devId    The device id
     * @param callback The callback of the result including an item list of the alarm classification.
     */
    @Override
    public void queryAlarmDetectionClassify(String devId, IThingResultCallback<List<CameraMessageClassifyBean>> callback) {
        if (callback == null) {
            L.e("ThingCameraMessage", "queryAlarmDetectionClassify callback is null");
            return;
        }
        Business business = getBusiness();
        ThingApiParams params = new ApiParams("thing.m.ipc.msg.sort.tag.get", "1.0");
        params.putPostData("devId", devId);
        // asyncArrayList parses the reply into CameraMessageClassifyBean items for
        // ClassifyListener.
        business.asyncArrayList(params, CameraMessageClassifyBean.class, new ClassifyListener(callback));
    }

    /**
     * Query all AI tags of the device.
     *
     * @param devId    The device id
     * @param callback The callback to notify all the existing AI Tags
     */
    @Override
    public void getMessageAITags(String devId, IThingResultCallback<List<AITagBean>> callback) {

        if (callback == null) {
            L.e("ThingCameraMessage", "queryAlarmDetectionClassify callback is null");
            return;
        }
        Business business = getBusiness();
        // Follows the same request pattern as the classification query, but with the AI tag
        // endpoint and AITagBean items.
        ThingApiParams params = new ApiParams("m.ipc.msg.algorithm.tag.get", "1.0");
        params.putPostData("devId", devId);
        business.asyncArrayList(params, AITagBean.class, new AiTagsListener(callback));
    }

    /**
     * Gets video check service url.
     *
     * @param callback the callback
     */
    @Override
    public void getVideoCheckServiceUrl(Business.ResultListener<JSONObject> callback) {

        // Unlike the other methods, the caller's own ResultListener receives the JSONObject reply
        // directly.
        Business business = getBusiness();
        ThingApiParams params = new ApiParams("thing.m.app.domain.query", "3.0");
        params.putPostData("bizCode", "ipc_security_vas");
        params.setSessionRequire(true);
        business.asyncRequest(params, JSONObject.class, callback);
    }


    /**
     * Get the latest alarm message image URL
     *
     * @param devId    This device id
     * @param callback The callback of the latest image URL
     */
    @Override
    public void getLatestMessageImage(String devId, IThingResultCallback<String> callback) {

        Business business = getBusiness();
        ThingApiParams params = new ApiParams("thing.m.cover.get", "1.0");
        // A single device id is posted under the key devIds; with a null callback the request
        // still goes out and LatestImageListener drops the reply.
        params.putPostData("devIds", devId);
        business.asyncRequest(params, String.class, new LatestImageListener(callback));
    }

}
