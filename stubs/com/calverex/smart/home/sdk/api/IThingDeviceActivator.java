// Stand-in for the IoT SDK's IThingDeviceActivator, which IThingDeviceActivatorPlugin hands out;
// ActivatorCommonBiz asks it for pairing tokens and the device security configs, and the Matter
// core a gateway's Thread sub-device pairing.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.api.IThingDataCallback;

public interface IThingDeviceActivator {
    void getActivatorToken(long homeId, IThingActivatorGetToken callback);

    void getActivatorToken(long homeId, String pid, IThingActivatorGetToken callback);

    void getDeviceSecurityConfigs(IThingDataCallback<String> callback);

    com.calverex.smart.sdk.api.IThingActivator newGwThreadSubDevActivator(com.calverex.smart.home.sdk.builder.ThingGwSubDevActivatorBuilder builder);

    com.calverex.smart.sdk.api.IThingActivator newMultiActivator(com.calverex.smart.home.sdk.builder.ActivatorBuilder builder);

    com.calverex.smart.sdk.api.IThingActivator newEZWifiConfigDevActivator(com.calverex.smart.home.sdk.builder.ActivatorBuilder builder);

    com.calverex.smart.sdk.api.IThingActivator newAutoConfigDevActivator(com.calverex.smart.home.sdk.builder.ThingAutoConfigActivatorBuilder builder);

    com.calverex.smart.sdk.api.IThingActivator newGatewayRouterDevActivator(com.calverex.smart.home.sdk.builder.ThingAutoConfigActivatorBuilder builder);

    com.calverex.smart.sdk.api.IThingActivator newQRCodeDevActivator(com.calverex.smart.home.sdk.builder.ThingQRCodeActivatorBuilder builder);

    com.calverex.smart.sdk.api.IThingActivator newGwActivator(com.calverex.smart.home.sdk.builder.ThingGwActivatorBuilder builder);

    IThingGwActivator newThingGwActivator();

    com.calverex.smart.sdk.api.IThingCameraDevActivator newCameraDevActivator(com.calverex.smart.home.sdk.builder.ThingCameraActivatorBuilder builder);

    com.calverex.smart.sdk.api.IThingSmartBroadbandActivator newBroadbandActivator();

    void deviceCloudActivateWithPin(String uuid, String groupType, long relationId, String timeZone, String timeZoneId,
            String pin, String hotspotName, com.calverex.smart.home.sdk.callback.IThingResultCallback<com.calverex.smart.sdk.bean.DeviceBean> callback);

    com.calverex.smart.sdk.api.IThingActivator newActivator(com.calverex.smart.home.sdk.builder.ActivatorBuilder builder);

    IThingLightningActivator newLightningActivator();
}
