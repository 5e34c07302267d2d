/*
 * Lets the presenter read the typed feedback text and contact.
 */
package com.calverex.smart.feedback.base.model;

import com.calverex.smart.android.mvp.view.IView;

public interface IAddFeedbackView extends IView {

    String getFeedbackContact();

    String getFeedbackMessage();

}
