/*
 * Module hook that answers any invoked event, whatever its name or bundle, by logging and starting
 * the user-agree pipeline; route requests are ignored.
 */
package com.calverex.smart.initializer.custompipeline;

import android.content.Context;
import android.os.Bundle;

import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.api.module.ModuleApp;

public class UserAgreePiplineTask extends ModuleApp {
    @Override
    public void invokeEvent(String name, Bundle bundle) {
        LogUtil.i("pipeline"," UserAgreePiplineTask invokeEvent");
        UserAgreeScenarioType.startUserAgreeTask();
    }

    @Override
    public void route(Context context, String url, Bundle bundle, int requestCode) {
    }
}
