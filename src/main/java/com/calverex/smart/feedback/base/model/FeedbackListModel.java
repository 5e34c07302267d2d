/*
 * Keeps the feedback thread for one hdId and hdType pair. It fetches the thread from the server,
 * writes the messages into the local FeedbackSet store and exposes what is stored. A start time
 * for each pair is kept in preferences under feedback_update_time, as a JSON map from mKey to an
 * int. The constructor reads that time, and each successful fetch replaces it with the server's
 * lastTime. The success message carries no data, so the caller reads getLocalMsgList after
 * WHAT_FEEDBACK_SUCCESS.
 */
package com.calverex.smart.feedback.base.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.feedback.base.bean.FeedbackMsgBean;
import com.calverex.smart.feedback.base.bean.FeedbackMsgListBean;
import com.calverex.smart.feedback.base.business.FeedbackBusiness;
import com.calverex.smart.feedback.database.provider.FeedbackSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FeedbackListModel extends BaseModel implements IFeedbackListModel {

    public static final int WHAT_FEEDBACK_FAILURE = 0;
    public static final int WHAT_FEEDBACK_SUCCESS = 1;

    private static final int MAX_LIMIT_LOAD_NUM = 1000;

    private String mHdId;
    private int mHdType;

    /**
     * Loaded from preferences for mKey, and 0 when nothing is stored.
     */
    private int mLoadMsgStartTime;

    /**
     * Made by plain string concatenation, so hdId dev with hdType 2 gives dev2, and a null hdId
     * gives null2.
     */
    private String mKey;

    private FeedbackBusiness mStencilHomeBusiness;

    public FeedbackListModel(Context context, SafeHandler handler,String hdId,int hdType) {
        super(context, handler);
        mHdId = hdId;
        mHdType = hdType;
        mKey = mHdId + mHdType;
        // Must run after mKey is set, because the lookup uses mKey.
        initLoadMsgStartTime();
        mStencilHomeBusiness = new FeedbackBusiness();
    }

    private void initLoadMsgStartTime() {
        String jsonLoadId = PreferencesUtil.getString("feedback_update_time");
        if (!TextUtils.isEmpty(jsonLoadId)) {
            Map<String,Integer> msgStartTimeMap = (HashMap<String, Integer>) JSON.parseObject(jsonLoadId, Map.class);
            Integer startTime = msgStartTimeMap.get(mKey);
            if (null != startTime) {
                mLoadMsgStartTime = startTime.intValue();
            } else {
                mLoadMsgStartTime = 0;
            }
        } else {
            mLoadMsgStartTime = 0;
        }
    }

    /**
     * Reads the full stored map, changes only this pair's entry and writes the whole map back, so
     * other pairs' times are kept.
     */
    private void saveLoadMsgStartTime(int ctime) {
        Map<String,Integer> msgStartTimeMap = getLocalMsgStartTimeMap();
        msgStartTimeMap.put(mKey,ctime);
        PreferencesUtil.set("feedback_update_time", JSON.toJSONString(msgStartTimeMap));
    }


    /**
     * 获取本地反馈开始时间信息,保存在一个hashMap中，每个type类型一份开始时间
     */
    public static HashMap<String,Integer> getLocalMsgStartTimeMap() {
        String jsonLoadId = PreferencesUtil.getString("feedback_update_time");
        HashMap<String,Integer> loadIdHashMap;
        if (!TextUtils.isEmpty(jsonLoadId)) {
            loadIdHashMap = (HashMap<String, Integer>) JSON.parseObject(jsonLoadId, Map.class);
        } else {
            loadIdHashMap = new HashMap<>();
        }
        return loadIdHashMap;
    }

    /**
     * 联网获取最新的反馈消息，保存到本地
     */
    @Override
    public void getFeedbackMsgList() {
        // Passes the stored start time and the limit of 1000 along with this model's hdId and
        // hdType.
        mStencilHomeBusiness.getFeedback(mLoadMsgStartTime, MAX_LIMIT_LOAD_NUM, mHdId, mHdType, new Business.ResultListener<FeedbackMsgListBean>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, FeedbackMsgListBean feedbackMsgBeen, String apiName) {
                resultError(WHAT_FEEDBACK_FAILURE, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, FeedbackMsgListBean feedbackMsgBeen, String apiName) {

                ArrayList<FeedbackMsgBean> msgBeanList = feedbackMsgBeen.getList();
                // A null or empty list leaves the local store untouched.
                if (null != msgBeanList && msgBeanList.size() > 0) {
                    FeedbackSet.replaceFeedback(mHdId,mHdType, msgBeanList);
                }
                // lastTime is saved even when no messages came back. The store is written before
                // the success message is sent, so a receiver that reads getLocalMsgList sees the
                // new data.
                mLoadMsgStartTime = feedbackMsgBeen.getLastTime();
                saveLoadMsgStartTime(mLoadMsgStartTime);
                resultSuccess(WHAT_FEEDBACK_SUCCESS, null);

            }
        });
    }

    /**
     * 获取本地已经存在的反馈消息
     */
    @Override
    public ArrayList<FeedbackMsgBean> getLocalMsgList() {
        // Reads only the local store and makes no network call.
        return FeedbackSet.getFeedbackMsg(mHdId, mHdType);
    }

    @Override
    public void onDestroy() {
        mStencilHomeBusiness.cancelAll();
        if (null != mStencilHomeBusiness) {
            mStencilHomeBusiness.onDestroy();
        }
    }
}
