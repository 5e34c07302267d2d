/*
 * Screen contract that receives the flattened feedback type rows, with group titles and entries
 * mixed in one list.
 */
package com.calverex.smart.feedback.base.model;

import com.calverex.smart.android.mvp.view.IView;
import com.calverex.smart.feedback.base.bean.FeedbackTypeViewBean;

import java.util.ArrayList;

public interface IChooseFeedbackTypeView extends IView {

    void updateData(ArrayList<FeedbackTypeViewBean> feedbackTypes);
}
