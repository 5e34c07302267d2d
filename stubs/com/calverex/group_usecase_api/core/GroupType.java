// Stand-in for the IoT SDK's GroupType: the kinds of device group the group use cases make (by
// network: Wi-Fi, Zigbee remote control, Bluetooth mesh and SIG mesh, beacon, Thread).
package com.calverex.group_usecase_api.core;

public enum GroupType {
    COMMON,
    STANDARD_WIFI,
    MESH,
    SIGMESH,
    STANDARD_SIGMESH,
    BEACON,
    THREAD,
    REMOTE_CONTROL_ZIGBEE,
    REMOTE_CONTROL_MESH,
    REMOTE_CONTROL_MESH_WIRE
}
