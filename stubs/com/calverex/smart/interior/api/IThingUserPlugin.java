// Stand-in for the IoT SDK's IThingUserPlugin (handed out by PluginManager): the signed-in user.
package com.calverex.smart.interior.api;

import com.calverex.smart.sdk.api.IThingUser;

public interface IThingUserPlugin {
    IThingUser getUserInstance();
}
