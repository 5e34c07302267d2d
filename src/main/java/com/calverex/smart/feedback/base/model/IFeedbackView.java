/*
 * Screen contract that receives the list of feedback conversations to show.
 */
package com.calverex.smart.feedback.base.model;

import com.calverex.smart.android.mvp.view.IView;
import com.calverex.smart.feedback.base.bean.FeedbackTalkBean;

import java.util.ArrayList;

public interface IFeedbackView extends IView {

    void updateData(ArrayList<FeedbackTalkBean> feedbackTalks);

}
