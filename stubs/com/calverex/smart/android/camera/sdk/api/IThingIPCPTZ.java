// Stand-in for the camera SDK's IThingIPCPTZ (ThingIPCSdk.getPTZInstance(devId)): a camera's data
// points by code.
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.android.camera.sdk.callback.IThingIPCPTZListener;
import com.calverex.smart.sdk.api.IResultCallback;

public interface IThingIPCPTZ {
    void addPTZListener(IThingIPCPTZListener listener);

    void removePTZListener(IThingIPCPTZListener listener);

    void publishDps(String dpCode, Object value, IResultCallback callback);

    <T> T getCurrentValue(String dpCode, Class<T> tClass);

    void getCurrentValueFromDevice(String dpCode);

    boolean querySupportByDPCode(String dpCode);
}
