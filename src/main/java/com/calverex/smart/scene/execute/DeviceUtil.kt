package com.calverex.smart.scene.execute

import com.calverex.sdk.core.PluginManager
import com.calverex.smart.scene.api.ISceneService
import com.calverex.smart.scene.api.IThingNewScenePlugin
import com.calverex.smart.sdk.bean.DeviceBean
import com.calverex.smart.sdk.bean.GroupBean

/**
 * Device and group lookups delegated to the scene plugin's extension service; null means not
 * found.
 */
object DeviceUtil {
        /**
         * Resolved lazily on first use, so the plugin must be registered before any lookup here.
         */
        val sceneService: ISceneService by lazy {
        PluginManager.service(IThingNewScenePlugin::class.java).sceneServiceInstance()
    }

    fun getDevice(deviceId: String): DeviceBean? {
        return sceneService.extService().getDevice(deviceId)

    }

    fun getGroupDevice(groupId: Long): GroupBean? {
        return sceneService.extService().getGroupDevice(groupId)
    }

    fun getGroupDevices(groupId: Long): List<DeviceBean>? {
        return sceneService.extService().getGroupDevices(groupId)
    }

    /**
     * A device reached through a gateway is judged by the gateway's local state; if the gateway
     * can't be found, the device's own state is used.
     */
    fun isDeviceLocalOnline(device: DeviceBean): Boolean {
        val gatewayBean = device.communicationId?.let { getDevice(it) }
        return if (gatewayBean != null) gatewayBean.isLocalOnline else device.isLocalOnline
    }

    /**
     * Check whether all devices of the group are locally online
     * @param groupId Group ID
     * @return true: the group has devices and all of them are locally online, false otherwise
     */
    fun isGroupDeviceLocalOnline(groupId: Long): Boolean {
        // A null or empty list yields false, so a group with no devices never counts as locally
        // online.
        val devices = getGroupDevices(groupId)
        return if (devices.isNullOrEmpty()) {
            false
        } else {
            devices.all { isDeviceLocalOnline(it) }
        }
    }
}
