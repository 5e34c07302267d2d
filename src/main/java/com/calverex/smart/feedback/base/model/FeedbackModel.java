/*
 * Loads the feedback conversation list in one request. It forwards the server's FeedbackTalkBean
 * list to the handler under WHAT_FEEDBACK_LIST_GET_SUCCESS, or the error code and message under
 * WHAT_FEEDBACK_LIST_GET_FAILURE. onDestroy cancels pending requests and then releases the
 * business object.
 */
package com.calverex.smart.feedback.base.model;

import android.content.Context;

import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.feedback.base.bean.FeedbackTalkBean;
import com.calverex.smart.feedback.base.business.FeedbackBusiness;

import java.util.ArrayList;

public class FeedbackModel extends BaseModel implements IFeedbackModel {

    public static final int WHAT_FEEDBACK_LIST_GET_FAILURE = 1;
    public static final int WHAT_FEEDBACK_LIST_GET_SUCCESS = 2;

    private FeedbackBusiness mFeedbackBusiness = new FeedbackBusiness();

    public FeedbackModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void getFeedback() {
        mFeedbackBusiness.getFeedbackTalkList(new Business.ResultListener<ArrayList<FeedbackTalkBean>>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<FeedbackTalkBean> bizResult, String apiName) {
                resultError(WHAT_FEEDBACK_LIST_GET_FAILURE, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<FeedbackTalkBean> bizResult, String apiName) {
                // The list is passed on unchanged, with no conversion into view rows.
                resultSuccess(WHAT_FEEDBACK_LIST_GET_SUCCESS, bizResult);
            }
        });
    }

    @Override
    public void onDestroy() {
        mFeedbackBusiness.cancelAll();
        mFeedbackBusiness.onDestroy();
    }
}
