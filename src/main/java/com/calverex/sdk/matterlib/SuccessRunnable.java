/*
 * Delivers a successful reply on the main thread. A pipeline named CommunicationEnum.THING_MATTER
 * hands the result straight to the caller's callback, while any other pipeline routes it through
 * handleResultData for the success check and TLV conversion.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import com.calverex.smart.interior.device.bean.CommunicationEnum;

public class SuccessRunnable implements Runnable {
    public final PublishCallback publishCallback;
    public final String result;

    public SuccessRunnable(PublishCallback publishCallback, String result) {
        this.publishCallback = publishCallback;
        this.result = result;
    }

    @Override
    public void run() {
        if (TextUtils.equals(publishCallback.pipeline.getPipelineName(), CommunicationEnum.THING_MATTER.name())) {
            if (publishCallback.callback != null) {
                publishCallback.callback.onSuccess(result);
            }
        } else {
            publishCallback.pipeline.handleResultData(result, publishCallback.callback);
        }
    }
}
