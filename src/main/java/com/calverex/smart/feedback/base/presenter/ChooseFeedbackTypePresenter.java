/*
 * Loads the list of feedback types and routes a tapped type to the add-feedback screen.
 * getFeedbackType shows a loader and asks ChooseFeedbackTypeModel, which replies through the
 * inherited mHandler. handleMessage stores the returned list and passes it to the view. onClick
 * reads from that stored list by position, so it relies on a successful load having happened
 * first.
 */
package com.calverex.smart.feedback.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.feedback.base.activity.AddFeedbackActivity;
import com.calverex.smart.feedback.base.bean.FeedbackTypeViewBean;
import com.calverex.smart.feedback.base.model.ChooseFeedbackTypeModel;
import com.calverex.smart.feedback.base.model.IChooseFeedbackTypeModel;
import com.calverex.smart.feedback.base.model.IChooseFeedbackTypeView;
import com.calverex.smart.network.error.api.NetworkErrorHandler;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.stencil.utils.ActivityUtils;

import java.util.ArrayList;

public class ChooseFeedbackTypePresenter extends BasePresenter {
    private final Context mContext;

    private final IChooseFeedbackTypeView mView;
    private final IChooseFeedbackTypeModel mModel;

    /**
     * Set only by a code-2 reply; it is the same list object handed to the view, so positions from
     * the view index into it directly.
     */
    private ArrayList<FeedbackTypeViewBean> mFeedbackTypeViewBeans;

    public ChooseFeedbackTypePresenter(Context context, IChooseFeedbackTypeView view) {
        mContext = context;
        mView = view;
        mModel = new ChooseFeedbackTypeModel(mContext, mHandler);
    }

    public void getFeedbackType() {
        ProgressUtils.showLoadViewInPage(mContext);
        mModel.getFeedbackType();
    }

    public void onClick(int position) {
        FeedbackTypeViewBean feedbackTypeViewBean = mFeedbackTypeViewBeans.get(position);

        int type = feedbackTypeViewBean.getType();
        // Only type 1 opens a screen; every other type is ignored.
        switch (type) {
            case 1:
                Intent intent = new Intent(mContext, AddFeedbackActivity.class);
                // This marker makes AddFeedbackPresenter go to the list on success.
                intent.putExtra("extra_from", "choose_feedback");
                // hdType and hdId are forwarded so AddFeedbackPresenter can read them from its own
                // intent.
                intent.putExtra("hdType", feedbackTypeViewBean.getHdType());
                intent.putExtra("hdId", feedbackTypeViewBean.getHdId());
                ActivityUtils.startActivity((Activity) mContext, intent, 3, true);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Code 1 is a failed request whose Result carries the error shown to the user; code 2
            // carries the type list in the Result's obj.
            case 1:
                ProgressUtils.hideLoadingViewInPage();
                Result pageResult = (Result) msg.obj;
                NetworkErrorHandler.showErrorTip(mContext, pageResult.errorCode, pageResult.error);
                break;
            case 2:
                ProgressUtils.hideLoadingViewInPage();
                Result chooseTypesResult = (Result) msg.obj;

                // Unchecked cast: the model is expected to place an ArrayList of
                // FeedbackTypeViewBean in the Result.
                mFeedbackTypeViewBeans = (ArrayList<FeedbackTypeViewBean>) chooseTypesResult.getObj();
                mView.updateData(mFeedbackTypeViewBeans);

                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mModel.onDestroy();
    }
}
