/*
 * Validates and submits one feedback message, then reacts to the model's reply. The constructor
 * reads hdId and hdType from the hosting Activity's intent and passes the inherited mHandler to
 * AddFeedbackModel. sendFeedbackMessage checks the text from the view, shows a full-page loader
 * and calls one of two model sends. The model's result comes back as a Message to handleMessage.
 * On success, sendFeedbackSuccess either opens the feedback list or returns a result to the
 * caller, depending on the intent's extra_from value. The context must be an Activity, because it
 * is cast to one throughout.
 */
package com.calverex.smart.feedback.base.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mvp.bean.Result;
import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.feedback.R;
import com.calverex.smart.feedback.base.activity.FeedbackListActivity;
import com.calverex.smart.feedback.base.bean.FeedbackMsgBean;
import com.calverex.smart.feedback.base.model.AddFeedbackModel;
import com.calverex.smart.feedback.base.model.IAddFeedbackModel;
import com.calverex.smart.feedback.base.model.IAddFeedbackView;
import com.calverex.smart.network.error.api.NetworkErrorHandler;
import com.calverex.smart.uispecs.component.ProgressUtils;
import com.calverex.smart.utils.ToastUtil;
import com.calverex.stencil.utils.ActivityUtils;

public class AddFeedbackPresenter extends BasePresenter {

    public static final String TAG = "AddFeedbackPresenter";

    /**
     * Upper bound on the message length in characters; getInputLimit also exposes it so the view
     * can apply the same limit.
     */
    private static final int INPUT_LIMIT = 300;

    private final Context mContext;

    private final IAddFeedbackView mView;
    private final IAddFeedbackModel mModel;
    private String mHdId;
    private int mHdType;

    public AddFeedbackPresenter(Context context, IAddFeedbackView addFeedbackView) {
        mContext = context;
        mView = addFeedbackView;
        mModel = new AddFeedbackModel(mContext, mHandler);

        // When an extra is absent, hdId is null and hdType falls back to 0.
        mHdId = ((Activity) context).getIntent().getStringExtra("hdId");
        mHdType = ((Activity) context).getIntent().getIntExtra("hdType", 0);
    }

    public void sendFeedbackMessage() {
        String feedbackMessage = mView.getFeedbackMessage();
        String feedbackContact = mView.getFeedbackContact();

        L.d(TAG, "send feedback:" + feedbackMessage + "  " + feedbackContact);
        // A null contact is sent as an empty string, so the contact is optional while the message
        // is not.
        if (feedbackContact == null) {
            feedbackContact = "";
        }
        // The length check runs before the empty check: a 301-character message shows the
        // out-of-range toast and returns, while exactly 300 passes.
        if (feedbackMessage.length() > INPUT_LIMIT) {
            ToastUtil.shortToast(mContext, R.string.feedback_out_of_range);
            return;
        }
        if (feedbackMessage.length() == 0) {
            ToastUtil.shortToast(mContext, R.string.feaadback_is_null);
            return;
        }

        // The loader stays up until handleMessage hides it for code 1, 2 or 3.
        ProgressUtils.showLoadingViewFullPage(mContext, R.string.feed_back_submiting);
        Intent intent = ((Activity) mContext).getIntent();
        String from = intent.getStringExtra("extra_from");
        // Requests to unbind a device carry uuid and region, so they go through the
        // config-feedback call; entries from the type chooser carry neither.
        if ("choose_feedback".equals(from) && intent.hasExtra("uuid")) {
            String uuid = intent.getStringExtra("uuid");
            String region = intent.getStringExtra("region");
            mModel.sendConfigFeedback(feedbackMessage, feedbackContact, mHdId, mHdType, uuid, region);
        } else
            mModel.sendFeedback(feedbackMessage, feedbackContact, mHdId, mHdType);
    }

    public int getInputLimit() {
        return INPUT_LIMIT;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Code 1 is a failure whose Result carries errorCode and error; 2 is success with a
        // FeedbackMsgBean inside the Result; 3 is success without one, passed on as null.
        switch (msg.what) {
            case 1:
                Result pageResult = (Result) msg.obj;
                ProgressUtils.hideLoadingViewInPage();
                NetworkErrorHandler.showErrorTip(mContext, pageResult.errorCode, pageResult.error);
                break;
            case 2:
                ProgressUtils.hideLoadingViewInPage();
                ToastUtil.showToast(mContext, R.string.feedback_success_result);
                Result feedbackMsgBeanResult = (Result) msg.obj;
                FeedbackMsgBean feedbackMsgBean = (FeedbackMsgBean) feedbackMsgBeanResult.getObj();

                sendFeedbackSuccess(feedbackMsgBean);
                break;
            case 3:
                ProgressUtils.hideLoadingViewInPage();
                ToastUtil.showToast(mContext, R.string.feedback_success_result);

                sendFeedbackSuccess(null);
                break;
            default:
                break;
        }
        // Every code, handled or not, is then passed to the base handler.
        return super.handleMessage(msg);
    }

    private void sendFeedbackSuccess(FeedbackMsgBean feedbackMsgBean) {
        Intent intent = ((Activity) mContext).getIntent();
        String from = intent.getStringExtra("extra_from");
        boolean hasData = feedbackMsgBean != null;
        // Entries opened from the type chooser go on to the list for the same hdId and hdType. Any
        // other caller, including a null extra_from, gets RESULT_OK with the original intent, and
        // this screen closes.
        if ("choose_feedback".equals(from)) {
            Intent toListIntent = new Intent(mContext, FeedbackListActivity.class);
            toListIntent.putExtra("hdId", mHdId);
            toListIntent.putExtra("hdType", mHdType);
            ActivityUtils.startActivity((Activity) mContext, toListIntent, 0, true);
        } else {
            // hasData is false when no message bean was returned
            intent.putExtra(FeedbackListPresenter.FEEDBACK_QA_DATA, hasData);
            ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
            ((Activity) mContext).finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mModel.onDestroy();
    }
}
