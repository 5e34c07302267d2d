// Stand-in for the IoT SDK's IThingUserAggregationPlugin (looked up through PluginManager): the
// signed-in user and the user settings it changes. No component of this build registers it.
package com.calverex.sdk.user.api;

import com.calverex.smart.android.user.bean.User;
import com.calverex.smart.sdk.api.IResultCallback;

public interface IThingUserAggregationPlugin {
    UserCoreManager getUserCoreManager();

    UserCommonManager getUserCommonManager();

    interface UserCoreManager extends com.calverex.sdk.user.model.IUser {
        User getUser();
    }

    interface UserCommonManager {
        void updateTimeZone(String timezoneId, IResultCallback callback);
    }

    default com.calverex.smart.interior.api.IUserDomainPlugin getUserDomainManager() {
        return null;
    }
}
