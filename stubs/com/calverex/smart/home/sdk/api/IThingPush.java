// Stand-in for the IoT SDK's IThingPush (what ThingHomeSdk.getPushInstance() hands out): the
// push settings of the signed-in account, answered by the in-process StandInCloud.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.sdk.api.IResultCallback;

public interface IThingPush {
    void registerDevice(String token, String pushProvider, IResultCallback callback);
}
