/*
 * Declares, through the ThingOptimusService annotation naming IFeedbackSDK, a feedback service
 * whose init does nothing and which reports only fixed identifier and version strings.
 */
package com.calverex.smart.bizbundle.feedback;

import android.content.Context;

import com.calverex.smart.optimus.annotation.ThingOptimusService;
import com.calverex.smart.optimus.sdk.AbstractOptimusManager;

/**
 * 反馈微服务实现类
 */
@ThingOptimusService(IFeedbackSDK.class)
public class FeedbackSDK extends AbstractOptimusManager implements IFeedbackSDK {
    @Override
    public void init(Context context) {

    }

    @Override
    public Object identifier() {
        return "35";
    }

    @Override
    public String version() {
        return "6.0.0";
    }
}
