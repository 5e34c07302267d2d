/*
 * Implements FeedbackService by delegating network checks to one FeedbackBusiness, which is
 * created on first use, shared by all calls and released in onDestroy. ApplyToUnbindDevice packs
 * the device fields and the current region into a bundle and routes to "add_feedback", which
 * FeedbackApp handles by calling checkIfNewFeedback and checkIfSubmitted back here.
 */
package com.calverex.smart.feedback;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingSmartNetWork;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.api.router.UrlRouter;
import com.calverex.smart.feedback.api.FeedbackService;
import com.calverex.smart.feedback.base.business.FeedbackBusiness;
import com.calverex.smart.thingmodule_annotation.ThingService;

@ThingService("com.calverex.smart.feedback.api.FeedbackService")
public class FeedbackServiceImpl extends FeedbackService {

    private FeedbackBusiness mFeedbackBusiness;

    @Override
    public void checkIfNewFeedback(Business.ResultListener<Boolean> resultListener) {
        // Created lazily so that routes never needing the network build no business object; later
        // calls reuse the same instance.
        if (mFeedbackBusiness == null)
            mFeedbackBusiness = new FeedbackBusiness();
        mFeedbackBusiness.checkIfNewFeedback(resultListener);
    }

    @Override
    public void checkIfSubmitted(String region, String uuid, String hdId, final Business.ResultListener<String> resultListener) {
        if (mFeedbackBusiness == null)
            mFeedbackBusiness = new FeedbackBusiness();
        mFeedbackBusiness.checkIfSubmitted(region, uuid, hdId, resultListener);
    }

    @Override
    public void ApplyToUnbindDevice(Context context, String devId, String uuid, String devName) {
        Bundle bundle = new Bundle();
        bundle.putString("hdId", devId);
        bundle.putString("extra_from", "choose_feedback");
        // getUrlFromKey later writes this value into the unbindDevice URL as hdType=8.
        bundle.putInt("hdType", 8);
        bundle.putString("uuid", uuid);
        bundle.putString("deviceName", devName);
        // The region is read at call time, so the later checkIfSubmitted request and the unbind
        // URL use the region current when the flow started.
        bundle.putString("region", ThingSmartNetWork.getRegion());
        var urlBuilder = UrlRouter.makeBuilder(context, "add_feedback")
                .putExtras(bundle);
        UrlRouter.execute(urlBuilder);
    }

    @Override
    public void jumpToWebHelpPage(Context context) {
        // Nothing happens when the helpCenter URI is empty or the context is null.
        String uri = FeedbackRouter.getUri("helpCenter");
        if (!TextUtils.isEmpty(uri) && context != null) {
            UrlRouter.execute(context, uri);
        }
    }

    @Override
    public void feedbackUnRead(final Business.ResultListener<Boolean> resultListener) {
        if (mFeedbackBusiness == null)
            mFeedbackBusiness = new FeedbackBusiness();
        mFeedbackBusiness.feedbackUnRead(new Business.ResultListener<Integer>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Integer integer, String s) {
                resultListener.onFailure(businessResponse, false, s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Integer unReadCount, String s) {
                // The unread count collapses to a boolean: null or 0 gives false and 3 gives true;
                // on failure the listener likewise receives false.
                resultListener.onSuccess(businessResponse, unReadCount != null && unReadCount > 0, s);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the business object only if some call created it.
        if (mFeedbackBusiness != null)
            mFeedbackBusiness.onDestroy();
    }
}
