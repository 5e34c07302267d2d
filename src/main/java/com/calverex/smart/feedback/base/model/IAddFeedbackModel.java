/*
 * Contract for the add-feedback model: plain sends and config sends, both answering through the
 * handler instead of a return value.
 */
package com.calverex.smart.feedback.base.model;

import com.calverex.smart.android.mvp.model.IModel;

public interface IAddFeedbackModel extends IModel {

    void sendFeedback(String content, String contect, String hdId, int hdType);

    void sendConfigFeedback(String content, String contect, String hdId, int hdType,String UUID,String region);
}
