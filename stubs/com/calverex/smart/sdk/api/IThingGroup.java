// Stand-in for the IoT SDK's IThingGroup: commands to one device group and its listener.
package com.calverex.smart.sdk.api;

public interface IThingGroup {
    void publishDps(String dps, IResultCallback callback);

    void registerGroupListener(IGroupListener listener);

    void unRegisterGroupListener();
}
