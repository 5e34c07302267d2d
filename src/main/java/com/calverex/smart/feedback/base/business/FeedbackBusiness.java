/*
 * Wraps the feedback server APIs in methods that each send one call and return nothing. Each
 * method builds an ApiParams from an API name and a version string and marks the session as
 * required. The add and list calls also require location. It then attaches any post data and
 * passes everything to one of the inherited async helpers, along with the type the listener should
 * receive. Results reach the caller only through the Business.ResultListener it passes in. Each
 * model in this package creates its own instance and releases it in its onDestroy.
 */
package com.calverex.smart.feedback.base.business;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.feedback.base.bean.FeedBackJsonInput;
import com.calverex.smart.feedback.base.bean.FeedbackMsgBean;
import com.calverex.smart.feedback.base.bean.FeedbackMsgListBean;
import com.calverex.smart.feedback.base.bean.FeedbackTalkBean;
import com.calverex.smart.feedback.base.bean.FeedbackTypeServerBean;
import com.calverex.smart.feedback.base.bean.SubmitJsonInput;

import java.util.ArrayList;

public class FeedbackBusiness extends Business {

    private static final String API_CHECK_IF_SUBMITTED = "thing.m.feedback.whether.unbinding.submitted";

    private static final String API_CHECK_IF_NEW_FEEDBACK = "thing.m.feedback.whether.new";

    // 开始反馈，添加一个反馈
    public static final String API_ADD_FEEDBACK = "s.m.feedback.dialog.add";
    // 获取所有反馈
    public static final String API_GET_FEEDBACK = "s.m.feedback.dialog.list";

    public static final String API_QUERY_FEEDBACK = "s.m.feedback.reply.query";


    private static final String API_FEEDBACK_TALK_LIST = "s.m.feedback.talklist";

    private static final String API_FEED_BACK_TYPE_LIST = "s.m.feedback.typelist";

    private static final String API_GET_FEEDBACK_ADDRESS = "thing.m.app.domain.query";

    private static final String API_FEEDBACK_UNREAD_COUNT = "thing.council.feedback.unread.count";

    private static final String API_CONFIG_FEEDBACK = "thing.council.feedback.add";

    /**
     * Wraps region, device id and UUID in one SubmitJsonInput posted under the key inputJson. The
     * listener receives the server's reply as a String.
     */
    public void checkIfSubmitted(String region, String UUID, String deviceId, ResultListener<String> requestListener) {
        ApiParams apiParams = new ApiParams(API_CHECK_IF_SUBMITTED, "1.0");

        SubmitJsonInput submitJsonInput = new SubmitJsonInput();
        submitJsonInput.setRegion(region);
        submitJsonInput.setDeviceId(deviceId);
        submitJsonInput.setUuid(UUID);
        apiParams.putPostData("inputJson",submitJsonInput);
        apiParams.setSessionRequire(true);

        asyncRequest(apiParams, String.class, requestListener);
    }

    /**
     * Sends no post data, only the API name and the session flag. The reply goes through
     * asyncRequestBoolean, so the listener gets a Boolean.
     */
    public void checkIfNewFeedback(ResultListener<Boolean> requestListener) {
        ApiParams apiParams = new ApiParams(API_CHECK_IF_NEW_FEEDBACK, "1.0");
        apiParams.setSessionRequire(true);

        asyncRequestBoolean(apiParams, requestListener);
    }

    /**
     * Bundles all six form values into one FeedBackJsonInput posted under jsonInput, unlike the
     * add calls, which post each value as its own field. It needs session and location, and the
     * listener receives the raw String reply.
     */
    public void addConfigFeedback(String content, String contact, String hdId, int hdType, String UUID,
                                  String region,ResultListener<String> requestListener) {
        ApiParams apiParams = new ApiParams(API_CONFIG_FEEDBACK, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setLocationRequire(true);

        FeedBackJsonInput feedBackJsonInput = new FeedBackJsonInput();
        feedBackJsonInput.setContact(contact);
        feedBackJsonInput.setContent(content);
        feedBackJsonInput.setHdId(hdId);
        feedBackJsonInput.setHdType(hdType);
        feedBackJsonInput.setUuid(UUID);
        feedBackJsonInput.setRegion(region);

        apiParams.putPostData("jsonInput",feedBackJsonInput);

        asyncRequest(apiParams, String.class, requestListener);
    }

    /**
     * Posts hdId, hdType and content as separate fields to the add API at version 1.0. The reply
     * is mapped to a FeedbackMsgBean.
     */
    public void addFeedback(String content, String hdId, int hdType, ResultListener<FeedbackMsgBean> requestListener) {
        ApiParams apiParams = new ApiParams(API_ADD_FEEDBACK, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setLocationRequire(true);
        apiParams.putPostData("hdId", hdId);
        apiParams.putPostData("hdType", hdType);
        apiParams.putPostData("content", content);
        asyncRequest(apiParams, FeedbackMsgBean.class, requestListener);
    }

    /**
     * Uses the same API name as addFeedback but version 2.0, which also carries the contact field.
     * AddFeedbackModel sends through this method.
     */
    public void addFeedback_2(String content, String contact, String hdId, int hdType, ResultListener<FeedbackMsgBean> requestListener) {
        ApiParams apiParams = new ApiParams(API_ADD_FEEDBACK, "2.0");
        apiParams.setSessionRequire(true);
        apiParams.setLocationRequire(true);
        apiParams.putPostData("hdId", hdId);
        apiParams.putPostData("hdType", hdType);
        apiParams.putPostData("content", content);
        apiParams.putPostData("contact", contact);
        asyncRequest(apiParams, FeedbackMsgBean.class, requestListener);
    }

    /**
     * 获取客户反馈所有反馈
     */
    public void getFeedback(int ctime, int limit, String hdId, int hdType, ResultListener<FeedbackMsgListBean> requestListener) {
        ApiParams apiParams = new ApiParams(API_GET_FEEDBACK, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setLocationRequire(true);
        apiParams.putPostData("ctime", "");
        // The limit is sent as given, and FeedbackListModel passes 1000. hdId and hdType choose
        // which thread is listed, and the reply is mapped to a FeedbackMsgListBean.
        apiParams.putPostData("limit", limit);
        apiParams.putPostData("hdId", hdId);
        apiParams.putPostData("hdType", hdType);

        asyncRequest(apiParams, FeedbackMsgListBean.class, requestListener);
    }

    /**
     * Goes through asyncArrayList with the element class, so the listener gets an ArrayList of
     * FeedbackTypeServerBean instead of a single object.
     */
    public void getFeedbackType(ResultListener<ArrayList<FeedbackTypeServerBean>> resultListener) {
        ApiParams apiParams = new ApiParams(API_FEED_BACK_TYPE_LIST, "1.0");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, FeedbackTypeServerBean.class, resultListener);
    }

    /**
     * Follows the same list pattern as getFeedbackType, yielding FeedbackTalkBean items. It posts
     * nothing beyond the session flag.
     */
    public void getFeedbackTalkList(ResultListener<ArrayList<FeedbackTalkBean>> resultListener) {
        ApiParams apiParams = new ApiParams(API_FEEDBACK_TALK_LIST, "1.0");
        apiParams.setSessionRequire(true);
        asyncArrayList(apiParams, FeedbackTalkBean.class, resultListener);
    }

    /**
     * Reads the unread count as an Integer and needs only the session.
     */
    public void feedbackUnRead(ResultListener<Integer> resultListener) {
        ApiParams apiParams = new ApiParams(API_FEEDBACK_UNREAD_COUNT, "1.0");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, Integer.class, resultListener);
    }
}
