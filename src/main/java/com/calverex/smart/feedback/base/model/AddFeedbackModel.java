/*
 * Sends user feedback through FeedbackBusiness and turns each reply into a handler message via the
 * BaseModel resultSuccess and resultError helpers, keyed by the WHAT_ codes. sendFeedback uses the
 * version 2.0 add call and passes on the returned FeedbackMsgBean. sendConfigFeedback posts the
 * bundled config form and passes on the server's String.
 */
package com.calverex.smart.feedback.base.model;

import android.content.Context;

import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.feedback.base.bean.FeedbackMsgBean;
import com.calverex.smart.feedback.base.business.FeedbackBusiness;

public class AddFeedbackModel extends BaseModel implements IAddFeedbackModel {

    /**
     * Both send methods report errors with this same code, so the receiver cannot tell from the
     * code alone which send failed. Successes use separate codes.
     */
    public static final int WHAT_SEND_FEEDBACK_FAILURE = 1;
    public static final int WHAT_SEND_FEEDBACK_SUCCESS = 2;
    public static final int WHAT_SEND_CONFIG_FEEDBACK_SUCCESS = 3;

    /**
     * Each model owns one business object, released in onDestroy.
     */
    private FeedbackBusiness mFeedbackBusiness = new FeedbackBusiness();

    public AddFeedbackModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {
        mFeedbackBusiness.onDestroy();
    }

    @Override
    public void sendFeedback(final String message, String contact, String hdId, int hdType) {
        mFeedbackBusiness.addFeedback_2(message, contact, hdId, hdType, new Business.ResultListener<FeedbackMsgBean>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, FeedbackMsgBean bizResult, String apiName) {
                resultError(WHAT_SEND_FEEDBACK_FAILURE, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, FeedbackMsgBean bizResult, String apiName) {
                // Overwrites the bean's content with the text the user just sent before handing
                // the bean on.
                bizResult.setContent(message);
                resultSuccess(WHAT_SEND_FEEDBACK_SUCCESS, bizResult);
            }
        });
    }

    @Override
    public void sendConfigFeedback(final String message, String contact, String hdId, int hdType, String UUID, String region)  {
        mFeedbackBusiness.addConfigFeedback(message, contact, hdId, hdType, UUID,region,new Business.ResultListener<String>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
                resultError(WHAT_SEND_FEEDBACK_FAILURE, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                resultSuccess(WHAT_SEND_CONFIG_FEEDBACK_SUCCESS, bizResult);
            }
        });
    }

}
