// Stand-in for the IoT SDK's IThingRoom (ThingHomeSdk.newRoomInstance(roomId)): one room of a
// home of the stand-in cloud and the devices in it.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.android.network.Business;
import com.calverex.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.calverex.smart.sdk.api.IResultCallback;

import java.util.List;

public interface IThingRoom {
    void updateRoom(String name, IResultCallback callback);

    void removeRoom(IResultCallback callback);

    void addDevice(String devId, IResultCallback callback);

    void removeDevice(String devId, IResultCallback callback);

    /** Puts the devices of the room in the order of the DeviceAndGroupInRoomBean entries' ids. */
    void moveDevGroupListFromRoom(List<DeviceAndGroupInRoomBean> devIds, IResultCallback callback);

    /** The stand-in cloud keeps no device groups. */
    default void addGroup(long groupId, IResultCallback callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve addGroup");
    }

    default void removeGroup(long groupId, IResultCallback callback) {
        callback.onError(Business.API_NOT_SERVED, "the stand-in cloud does not serve removeGroup");
    }
}
