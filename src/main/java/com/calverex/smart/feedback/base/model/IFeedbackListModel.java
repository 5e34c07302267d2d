/*
 * Contract for fetching one feedback thread from the server and then reading the locally stored
 * copy.
 */
package com.calverex.smart.feedback.base.model;

import com.calverex.smart.android.mvp.model.IModel;
import com.calverex.smart.feedback.base.bean.FeedbackMsgBean;

import java.util.ArrayList;

public interface IFeedbackListModel extends IModel {

    void getFeedbackMsgList();

    ArrayList<FeedbackMsgBean> getLocalMsgList();
}
