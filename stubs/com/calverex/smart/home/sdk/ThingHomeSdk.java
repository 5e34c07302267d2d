// Stand-in for the IoT SDK's ThingHomeSdk entry point: hands out the in-process stand-in cloud
// (StandInCloud) in place of the network cloud.
package com.calverex.smart.home.sdk;

import android.app.Application;

import com.calverex.smart.android.ble.api.IThingBleOperator;
import com.calverex.smart.android.common.utils.ILogInterception;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.home.sdk.api.IThingHome;
import com.calverex.smart.home.sdk.api.IThingHomeDataManager;
import com.calverex.smart.home.sdk.api.IThingHomeManager;
import com.calverex.smart.home.sdk.api.IThingHomeMember;
import com.calverex.smart.home.sdk.api.IThingPush;
import com.calverex.smart.home.sdk.api.IThingRoom;
import com.calverex.smart.sdk.api.IThingUser;

public class ThingHomeSdk {
    private static Application application;
    private static boolean debugMode;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    /** SDK log lines from the given android.util.Log level on go to the interception too. */
    public static void setLogInterception(int level, ILogInterception interception) {
        L.setLogInterception(level, interception);
    }

    public static IThingUser getUserInstance() {
        return StandInCloud.getInstance();
    }

    public static IThingHomeManager getHomeManagerInstance() {
        return StandInCloud.getInstance();
    }

    public static IThingPush getPushInstance() {
        return StandInCloud.getInstance();
    }

    public static IThingBleOperator getBleOperator() {
        return StandInCloud.getInstance();
    }

    public static com.calverex.smart.sdk.api.IThingDevice newDeviceInstance(String devId) {
        return StandInDevices.getInstance().device(devId);
    }

    public static com.calverex.smart.home.sdk.api.IThingMessage getMessageInstance() {
        return StandInMessages.getInstance();
    }

    public static com.calverex.smart.home.sdk.api.IThingActivator getActivatorInstance() {
        return StandInDevices.getInstance();
    }

    /** The firmware service of one device. */
    public static com.calverex.smart.sdk.api.IThingOTAService newOTAServiceInstance(String devId) {
        return StandInDeviceDetail.getInstance().ota(devId);
    }

    public static IThingHomeMember getMemberInstance() {
        return StandInCloud.getInstance().family;
    }

    public static IThingHomeDataManager getDataInstance() {
        return StandInCloud.getInstance().family;
    }

    public static IThingHome newHomeInstance(long homeId) {
        return StandInCloud.getInstance().family.newHomeInstance(homeId);
    }

    public static IThingRoom newRoomInstance(long roomId) {
        return StandInCloud.getInstance().family.newRoomInstance(roomId);
    }

    public static com.calverex.smart.home.sdk.api.IThingTimer getTimerInstance() {
        return StandInTimers.getInstance();
    }

    /** Releases the SDK: the signed-in user's session ends, as a log out ends it. */
    public static void onDestroy() {
        getUserInstance().logout(new com.calverex.smart.android.user.api.ILogoutCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
            }
        });
    }

    public static com.calverex.smart.android.ble.IThingBleManager getBleManager() {
        return StandInBle.getInstance();
    }
}
