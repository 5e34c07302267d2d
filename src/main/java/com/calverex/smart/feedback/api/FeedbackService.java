/*
 * Declares the abstract feedback contract on top of MicroService. The check methods report
 * asynchronously through Business.ResultListener, with a Boolean for the new-feedback and unread
 * checks and a String for the submission check, while the two Context-taking methods return
 * nothing.
 */
package com.calverex.smart.feedback.api;

import android.content.Context;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.api.service.MicroService;

public abstract class FeedbackService extends MicroService {

    public abstract void checkIfNewFeedback(Business.ResultListener<Boolean> listener);

    public abstract void checkIfSubmitted(String devId, String type, String content, Business.ResultListener<String> listener);

    public abstract void jumpToWebHelpPage(Context context);

    public abstract void ApplyToUnbindDevice(Context context, String devId, String type, String content);

    public abstract void feedbackUnRead(Business.ResultListener<Boolean> listener);

}
