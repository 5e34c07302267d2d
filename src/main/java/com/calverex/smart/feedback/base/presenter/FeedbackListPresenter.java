/*
 * Shows the message thread for one hdId and hdType, first from the model's local copy and then
 * after a server fetch. The model is built with those two values from the intent and reports
 * through the inherited mHandler. A code-1 reply means the fetch finished, and the list is then
 * reread from the local copy rather than taken from the message. gotoEditFeedback opens the add
 * screen for the same ids and tags it, so that screen returns a result here instead of opening
 * another list.
 */
package com.calverex.smart.feedback.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.feedback.base.activity.AddFeedbackActivity;
import com.calverex.smart.feedback.base.model.FeedbackListModel;
import com.calverex.smart.feedback.base.model.IFeedbackListModel;
import com.calverex.smart.feedback.base.model.IFeedbackListView;
import com.calverex.smart.network.error.api.NetworkErrorHandler;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.stencil.utils.ActivityUtils;

public class FeedbackListPresenter extends BasePresenter {

    public static final String TAG = "FeedbackListPresenter";

    /**
     * Request code passed when starting the add screen, and also the value dealWithResultData
     * compares resultCode against.
     */
    private static final int FEEDBACK_QA = 20001;

    /**
     * Intent extra key that AddFeedbackPresenter sets to tell whether a message bean came back.
     */
    public static final String FEEDBACK_QA_DATA = "feedback_qa_data";

    private Context mContext;

    private IFeedbackListView mView;
    private IFeedbackListModel mModel;
    private String mHdId;
    private int mHdType;

    public FeedbackListPresenter(Context context, IFeedbackListView view) {
        mContext = context;
        mView = view;
        mHdId = ((Activity)context).getIntent().getStringExtra("hdId");
        // Defaults to -1 when the extra is missing, unlike AddFeedbackPresenter, which defaults to
        // 0.
        mHdType = ((Activity)mContext).getIntent().getIntExtra("hdType", -1);
        mModel = new FeedbackListModel(context, mHandler, mHdId, mHdType);
    }

    public void loadData() {
        // show cached messages before fetching from the server
        loadLocalFeedbackMsg();

        ProgressUtils.showLoadViewInPage(mContext);
        getFeedbackMsg();
    }

    private void loadLocalFeedbackMsg() {
        mView.updateData(mModel.getLocalMsgList());
    }

    private void getFeedbackMsg() {
        mModel.getFeedbackMsgList();
    }

    public void gotoEditFeedback() {
        Intent intent = new Intent(mContext, AddFeedbackActivity.class);
        intent.putExtra("hdId", mHdId);
        intent.putExtra("hdType", mHdType);
        intent.putExtra("extra_from", "from_feedback_list");
        ActivityUtils.startActivityForResult((Activity) mContext, intent, FEEDBACK_QA,
                3, false);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Code 0 is a failed fetch whose Result holds the error; code 1 only signals
            // completion.
            case 0:
                Result pageResult = (Result) msg.obj;
                ProgressUtils.hideLoadingViewInPage();

                NetworkErrorHandler.showErrorTip(mContext, pageResult.errorCode, pageResult.error);
                break;
            case 1:
                ProgressUtils.hideLoadingViewInPage();

                loadLocalFeedbackMsg();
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

    public void dealWithResultData(Intent data, int resultCode) {
        // Refetches only when resultCode equals FEEDBACK_QA and the extra is true; a missing extra
        // reads as false, so nothing reloads.
        if (resultCode == FEEDBACK_QA) {
            boolean hasData = data.getBooleanExtra(FEEDBACK_QA_DATA, false);
            if (hasData) {
                getFeedbackMsg();
            }
        }
    }
}
