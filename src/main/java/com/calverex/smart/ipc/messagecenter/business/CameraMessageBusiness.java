/*
 * Wraps four camera alarm message server calls. Each method names an API and a version in
 * ApiParams, adds one post field and sends the request asynchronously. The parsed result goes to
 * the given listener, and the methods differ mainly in how the response is decoded.
 */
package com.calverex.smart.ipc.messagecenter.business;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageClassifyBean;

import java.util.ArrayList;

/**
 * @deprecated
 *
 */
@Deprecated
@Keep
public class CameraMessageBusiness extends Business {

    /**
     * Only this call marks the request as needing a session. items is sent unchanged as the ids
     * field, so the caller must format it beforehand.
     */
    public void deleteAlarmDetectionMessageList(String items, ResultListener<Boolean> arrayListResultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.msg.remove","1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("ids",items);
        asyncRequest(apiParams, Boolean.class, arrayListResultListener);
    }

    public void getAlarmDetectionMessageList(String json, ResultListener<JSONObject> arrayListResultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.msg.list.by.json","1.0");
        apiParams.putPostData("json",json);
        asyncRequest(apiParams, arrayListResultListener);
    }

    /**
     * The response is parsed as a list, with each element mapped to a CameraMessageClassifyBean.
     */
    public void queryAlarmDetectionClassify(String devId, ResultListener<ArrayList<CameraMessageClassifyBean>> arrayListResultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.ipc.msg.sort.tag.get","1.0");
        apiParams.putPostData("devId",devId);
        asyncArrayList(apiParams, CameraMessageClassifyBean.class, arrayListResultListener);
    }

    /**
     * This call uses version 2.0 of its API, unlike the other three, and decodes the response as a
     * raw JSONArray.
     */
    public void queryAlarmDetectionDaysByMonth(String json, ResultListener<JSONArray> arrayListResultListener) {
        ThingApiParams apiParams = new ApiParams("thing.m.msg.days.by.json","2.0");
        apiParams.putPostData("json",json);
        asyncRequest(apiParams, JSONArray.class, arrayListResultListener);
    }
}
