// Stand-in for the IoT SDK's data cache (ThingHomeSdk.getDataInstance()): the devices of the homes
// and rooms that the stand-in cloud keeps, by id, by home and by room.
package com.calverex.smart.home.sdk.api;

import com.calverex.smart.home.sdk.bean.HomeBean;
import com.calverex.smart.home.sdk.bean.RoomBean;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface IThingHomeDataManager {
    DeviceBean getDeviceBean(String devId);

    List<DeviceBean> getHomeDeviceList(long homeId);

    List<DeviceBean> getRoomDeviceList(long roomId);

    /** Sets the device's data points given by code. */
    void sendCommand(String devId, Map<String, ?> dps, IResultCallback callback);

    /** The stand-in cloud keeps no device groups: a room has none. */
    default List<GroupBean> getRoomGroupList(long roomId) {
        return new ArrayList<>();
    }

    /** The home as the cloud keeps it, or null. */
    HomeBean getHomeBean(long homeId);

    /** The rooms of the home as the cloud keeps them. */
    default List<RoomBean> getHomeRoomList(long homeId) {
        HomeBean home = getHomeBean(homeId);
        return home == null ? new ArrayList<>() : new ArrayList<>(home.getRooms());
    }

    /** The room that holds a device, or null. */
    default RoomBean getDeviceRoomBean(String devId) {
        return null;
    }

    /** The devices of a Bluetooth mesh: the stand-in devices join none. */
    default List<DeviceBean> getMeshDeviceList(String meshId) {
        return new ArrayList<>();
    }

    /** A mesh sub-device by its node id: the stand-in devices join no mesh. */
    default DeviceBean getSubDeviceBeanByNodeId(String devId, String nodeId) {
        return null;
    }

    /** Whether loading a home also loads its products' panel information (the stand-in: no). */
    default boolean shouldAutoLoadPanelInfo() {
        return false;
    }
}
