/*
 * Model contract for loading the feedback conversation list, answered through the handler.
 */
package com.calverex.smart.feedback.base.model;

import com.calverex.smart.android.mvp.model.IModel;

public interface IFeedbackModel extends IModel {

    void getFeedback();
}
