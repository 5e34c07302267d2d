/*
 * Model contract for requesting feedback types, answered through the handler.
 */
package com.calverex.smart.feedback.base.model;

import com.calverex.smart.android.mvp.model.IModel;

public interface IChooseFeedbackTypeModel extends IModel {

    void getFeedbackType();

}
