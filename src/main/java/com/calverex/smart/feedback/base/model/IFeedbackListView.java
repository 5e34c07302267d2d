/*
 * Screen contract that is handed the messages of one feedback thread to display.
 */
package com.calverex.smart.feedback.base.model;

import com.calverex.smart.android.mvp.view.IView;
import com.calverex.smart.feedback.base.bean.FeedbackMsgBean;

import java.util.ArrayList;

public interface IFeedbackListView extends IView {

    void updateData(ArrayList<FeedbackMsgBean> messages);

}
