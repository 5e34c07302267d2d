// Stand-in for the IoT SDK's IThingBlueMeshGroup: a group of a Bluetooth or SIG mesh, its devices
// and its members as the mesh keeps them.
package com.calverex.smart.android.blemesh.api;

import com.calverex.smart.android.blemesh.callback.ILocalQueryGroupDevCallback;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingGroup;

public interface IThingBlueMeshGroup extends IThingGroup {
    void addDevice(String devId, IResultCallback callback);

    void removeDevice(String devId, IResultCallback callback);

    void queryDeviceInGroupByLocal(ILocalQueryGroupDevCallback callback);
}
