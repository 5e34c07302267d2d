// Stand-in for the IoT SDK's IThingGeoFenceOperatePlugin (handed out by PluginManager): the
// geofences registered on this phone.
package com.calverex.smart.interior.api;

import com.calverex.smart.sdk.api.IThingGeoFenceOperate;

public interface IThingGeoFenceOperatePlugin {
    IThingGeoFenceOperate getGeoFenceOperateInstance();
}
