// Stand-in for the IoT SDK's request that saves a device's yu state in the cloud (the SDK's
// renamed business class, as YuPlugin calls it); the stand-in cloud answers it as Business does.
package com.calverex.sdk.device;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;

public class qqpqpbq extends Business {
    public void bdpdqbp(String devId, int state, ResultListener<Boolean> listener) {
        ThingApiParams params = new ThingApiParams("thing.m.device.yu.state.save", "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        params.putPostData("state", state);
        asyncRequestBoolean(params, listener);
    }
}
