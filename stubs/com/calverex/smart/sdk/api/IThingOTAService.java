// Stand-in for the IoT SDK's IThingOTAService (ThingHomeSdk.newOTAServiceInstance(devId)): the
// firmware service of one device, answered by the stand-in cloud (StandInDeviceDetail).
package com.calverex.smart.sdk.api;

public interface IThingOTAService {
    void getFirmwareUpgradeInfo(IGetOtaInfoCallback callback);

    void getAutoUpgradeSwitchState(IThingDataCallback<Integer> callback);

    void changeAutoUpgradeSwitchState(int state, IResultCallback callback);
    /** The device's firmware modules and whether an upgrade waits for each. */
    void getDevUpgradeInfo(IGetOtaInfoCallback callback);
}
