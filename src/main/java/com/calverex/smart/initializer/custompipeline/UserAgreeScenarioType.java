/*
 * Starts the application scenario pipeline registered under NAME, with a guard so only the first
 * request launches it. init starts it right away when the user aggregation plugin reports a
 * logged-in user. Other callers in this package call startUserAgreeTask directly.
 */
package com.calverex.smart.initializer.custompipeline;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.user.api.IThingUserAggregationPlugin;
import com.calverex.sdk.user.model.IUser;
import com.calverex.smart.api.logger.LogUtil;
import com.calverex.smart.api.start.PipeLineManager;
import com.calverex.smart.framework.pipeline.AbsScenarioType;

public class UserAgreeScenarioType extends AbsScenarioType {
    public static final String NAME = "com.calverex.smart.initializer.custompipeline.UserAgreeScenarioType";
    private static final String TAG = "UserAgreeScenarioType";
    private static boolean init = false;

    public static void init(){
        if(isUserAgreed()) {
            startUserAgreeTask();
        }
    }
    /**
     * determine whether is user agree
     * @return
     */
    public static boolean isUserAgreed(){
        // Stays false when the plugin or its user manager is unavailable, so a missing service
        // reads as not agreed.
        boolean result = false;
        IThingUserAggregationPlugin mCorePlugin = PluginManager.service(IThingUserAggregationPlugin.class);
        if (mCorePlugin != null) {
            IUser userCorePlugin = mCorePlugin.getUserCoreManager();
            if (userCorePlugin != null) {
                result = userCorePlugin.isLogin();
            }
        }
        return result;
    }
    public static void startUserAgreeTask(){
        //防重入
        if(init){
            return;
        }
        init = true;
        LogUtil.i(TAG,"startUserAgree Task");
        PipeLineManager.startApplicationScenarioPipeLine(NAME);
    }
}
