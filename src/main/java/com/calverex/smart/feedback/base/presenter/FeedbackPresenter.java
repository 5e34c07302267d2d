/*
 * Lists the user's feedback conversations and opens either a conversation or the type chooser.
 * getFeedback shows a loader and asks FeedbackModel, which replies through the inherited mHandler.
 * A code-2 reply stores the list and passes it to the view, and onItemClick later reads the tapped
 * entry from that same list. The chooser is started for a result under BACK_CODE.
 */
package com.calverex.smart.feedback.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.feedback.base.activity.ChooseFeedbackTypeActivity;
import com.calverex.smart.feedback.base.activity.FeedbackListActivity;
import com.calverex.smart.feedback.base.bean.FeedbackBean;
import com.calverex.smart.feedback.base.bean.FeedbackTalkBean;
import com.calverex.smart.feedback.base.model.FeedbackModel;
import com.calverex.smart.feedback.base.model.IFeedbackModel;
import com.calverex.smart.feedback.base.model.IFeedbackView;
import com.calverex.smart.network.error.api.NetworkErrorHandler;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.stencil.utils.ActivityUtils;

import java.util.ArrayList;

public class FeedbackPresenter extends BasePresenter {
    /**
     * Request code used when starting ChooseFeedbackTypeActivity for a result.
     */
    public static final int BACK_CODE = 1001;

    private final Context mContext;

    private final IFeedbackView mView;
    private final IFeedbackModel mModel;
    private ArrayList<FeedbackTalkBean> mFeedbackTalkBeans;

    public FeedbackPresenter(Context context, IFeedbackView feedbackView) {
        mContext = context;
        mView = feedbackView;
        mModel = new FeedbackModel(mContext, mHandler);
    }

    public void getFeedback() {
        ProgressUtils.showLoadViewInPage(mContext);
        mModel.getFeedback();
    }

    public void gotoChooseFeedbackType() {
        Intent intent = new Intent(mContext, ChooseFeedbackTypeActivity.class);
        ActivityUtils.startActivityForResult((Activity) mContext, intent, BACK_CODE,
                0, false);
    }

    public void onItemClick(int position) {
        // The element is read as a FeedbackBean; only its hdId and hdType are used, and they
        // become the extras that FeedbackListPresenter reads.
        FeedbackBean feedbackTalkBean = mFeedbackTalkBeans.get(position);

        Intent intent = new Intent(mContext, FeedbackListActivity.class);
        intent.putExtra("hdId", feedbackTalkBean.getHdId());
        intent.putExtra("hdType", feedbackTalkBean.getHdType());
        ActivityUtils.startActivity((Activity) mContext, intent, 0, false);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Code 1 is a failure carrying an error Result; code 2 carries the conversation list
            // in the Result's obj.
            case 1:
                Result pageResult = (Result) msg.obj;
                ProgressUtils.hideLoadingViewInPage();
                NetworkErrorHandler.showErrorTip(mContext, pageResult.errorCode, pageResult.error);
                break;
            case 2:
                ProgressUtils.hideLoadingViewInPage();
                Result feedbackTalkResult = (Result) msg.obj;
                mFeedbackTalkBeans = (ArrayList<FeedbackTalkBean>) feedbackTalkResult.getObj();
                mView.updateData(mFeedbackTalkBeans);

                break;
            default:
                break;
        }
        // Every message also reaches the base handler after the switch.
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mModel.onDestroy();
    }
}
