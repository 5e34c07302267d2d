// Stand-in for the IoT SDK's IThingHomePlugin (looked up through PluginManager): hands out the
// home APIs, which the stand-in cloud serves (ThingHomeSdk).
package com.calverex.smart.interior.api;

import com.calverex.smart.home.sdk.api.IThingHome;
import com.calverex.smart.home.sdk.api.IThingHomeDataManager;
import com.calverex.smart.home.sdk.api.IThingHomeManager;
import com.calverex.smart.home.sdk.api.IThingHomeMember;
import com.calverex.smart.home.sdk.api.IThingRoom;
import com.calverex.smart.interior.home.IThingHomeDataLocalCache;

public interface IThingHomePlugin {
    IThingHomeManager getHomeManagerInstance();

    IThingHomeMember getMemberInstance();

    IThingHomeDataManager getDataInstance();

    IThingHome newHomeInstance(long homeId);

    IThingRoom newRoomInstance(long roomId);

    IThingHomeDataLocalCache getCacheInstance();
}
