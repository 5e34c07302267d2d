/*
 * Fetches feedback type groups from the server and flattens them into one list of view rows for a
 * sectioned list. Each server group whose list is non-null becomes a title row of type 0, followed
 * by one type 1 row per entry. Entries carry place 2 when last in their group and place 1
 * otherwise. The flattened list goes out through resultSuccess with
 * WHAT_FEEDBACK_TYPE_GET_SUCCESS. Errors go out with WHAT_FEEDBACK_TYPE_GET_FAILURE and the
 * server's code and message.
 */
package com.calverex.smart.feedback.base.model;

import android.content.Context;

import com.calverex.smart.android.common.utils.SafeHandler;
import com.calverex.smart.android.mvp.model.BaseModel;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.feedback.R;
import com.calverex.smart.feedback.base.bean.FeedbackBean;
import com.calverex.smart.feedback.base.bean.FeedbackTypeServerBean;
import com.calverex.smart.feedback.base.bean.FeedbackTypeViewBean;
import com.calverex.smart.feedback.base.business.FeedbackBusiness;

import java.util.ArrayList;

public class ChooseFeedbackTypeModel extends BaseModel implements IChooseFeedbackTypeModel {

    public static final int WHAT_FEEDBACK_TYPE_GET_FAILURE = 1;
    public static final int WHAT_FEEDBACK_TYPE_GET_SUCCESS = 2;

    private FeedbackBusiness mFeedbackBusiness = new FeedbackBusiness();

    public ChooseFeedbackTypeModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void getFeedbackType() {
        mFeedbackBusiness.getFeedbackType(new Business.ResultListener<ArrayList<FeedbackTypeServerBean>>() {

            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<FeedbackTypeServerBean> bizResult, String apiName) {
                resultError(WHAT_FEEDBACK_TYPE_GET_FAILURE, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<FeedbackTypeServerBean> bizResult, String apiName) {
                resultSuccess(WHAT_FEEDBACK_TYPE_GET_SUCCESS, changeFeedbackServerBeanToView(bizResult));
            }
        });
    }

    /**
     * Example: groups A with [x, y], B with a null list and C with [z] give [title A, x place 1, y
     * place 2, title C, z place 2]. B yields nothing. An input with no groups gives an empty list.
     */
    private ArrayList<FeedbackTypeViewBean> changeFeedbackServerBeanToView(ArrayList<FeedbackTypeServerBean> feedbackTypeServerBeans) {
        ArrayList<FeedbackTypeViewBean> feedbackTypeViewBeans = new ArrayList<>();

        int feedbackTypeServerSize = feedbackTypeServerBeans.size();
        for(int i = 0; i < feedbackTypeServerSize; i ++) {
            FeedbackTypeServerBean feedbackTypeServerBean = feedbackTypeServerBeans.get(i);
            // The title row is created before the null check, so a skipped group simply drops it.
            FeedbackTypeViewBean typeTitle = new FeedbackTypeViewBean();

            ArrayList<FeedbackBean> feedbackBeans = feedbackTypeServerBean.getList();
            // A null list skips the whole group, title included. An empty but non-null list still
            // adds a title with no entries under it.
            if (null == feedbackBeans) {
                continue;
            }
            int feedbackBeanSize = feedbackBeans.size();
            // type 0: group title, type 1: entry
            typeTitle.setType(0);
            typeTitle.setTitle(feedbackTypeServerBean.getType());
            feedbackTypeViewBeans.add(typeTitle);

            for(int j = 0; j < feedbackBeanSize; j++) {
                FeedbackBean feedbackBean = feedbackBeans.get(j);
                FeedbackTypeViewBean content = new FeedbackTypeViewBean();
                content.setType(1);
                // place 2 marks the last entry of a group
                content.setPlace(j == feedbackBeanSize - 1 ? 2 : 1);
                content.setTitle(feedbackBean.getTitle());
                content.setHdType(feedbackBean.getHdType());
                content.setHdId(feedbackBean.getHdId());
                feedbackTypeViewBeans.add(content);
                // i is the index among server groups, counting skipped ones. Only the first entry
                // of the second server group gets the description from the string resource. If
                // that group is null or empty, no row gets it.
                if (i == 1 && j == 0) {
                    content.setContentDescription(mContext.getString(R.string.auto_test_feedbacktype_other));
                }
            }
        }
        return feedbackTypeViewBeans;
    }

    @Override
    public void onDestroy() {
        mFeedbackBusiness.cancelAll();
        if(null != mFeedbackBusiness){
            mFeedbackBusiness.onDestroy();
        }
    }
}
