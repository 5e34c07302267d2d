/*
 * Sorts a scanned BLE device into an activation type and keeps the display and capability details
 * needed to activate it. The constructor reads the scan bean's provider name and config type, and
 * for Wi-Fi config also its flag bits, to pick deviceType. It then derives uniqueId from that
 * type, so the type must be settled first. Name, icon, auth and capability values are copied from
 * the arguments afterwards, and the finished object is logged.
 */
package com.calverex.smart.activator.core.kit.bean

import com.calverex.sdk.ble.core.protocol.entity.SupportType
import com.calverex.smart.activator.core.kit.constant.ThingDeviceBlueActiveTypeEnum
import com.calverex.smart.android.ble.api.BleConfigType
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.common.utils.L
import java.io.Serializable

/**
 * isSupportPlugPlay is used only while choosing deviceType and is not stored; the other arguments
 * shadow the same-named properties below and overwrite them at the end of init.
 */
class ThingDiscoverDeviceData(
    bean: ScanDeviceBean?,
    deviceName: String?,
    deviceIcon: String?,
    whetherHasAuth: Boolean = true,
    isSupportPlugPlay: Boolean = false,
    isSupport5G: Boolean = false,
    isIpcDevice: Boolean = false
) : Serializable {
    var whetherHasAuth = true
    /**
     * Stays SINGLE_BLE when bean is null, or when the single-BLE provider reports a config type
     * that none of the branches match.
     */
    var deviceType: ThingDeviceBlueActiveTypeEnum =
        ThingDeviceBlueActiveTypeEnum.SINGLE_BLE
    var scanDeviceBean: ScanDeviceBean? = null
    /**
     * Null when bean is null; otherwise it is the scan bean's mac for the mesh types and its uuid
     * for every other type.
     */
    var uniqueId: String? = null
    var deviceName: String? = null
    var deviceIcon: String? = null
    var isSupport5G = false
    var isIpcDevice = false

    init {

        if (bean != null) {
            scanDeviceBean = bean
            val configType = scanDeviceBean?.configType
            when (scanDeviceBean?.providerName) {
                BleConfigType.PROVIDER_SINGLE_BLE.type -> {
                    when (configType) {
                        BleConfigType.CONFIG_TYPE_SINGLE.type -> {
                            deviceType = ThingDeviceBlueActiveTypeEnum.SINGLE_BLE
                        }
                        BleConfigType.CONFIG_TYPE_WIFI.type -> {
                            deviceType =
                                if (SupportType.isSupportEthernet(scanDeviceBean!!.flag)) {
                                    ThingDeviceBlueActiveTypeEnum.BLE_WIRED
                                } else if (isSupportPlugPlay && bean.flag.shr(3).and(1) == 1) {
                                    ThingDeviceBlueActiveTypeEnum.MULT_MODE
                                } else {
                                    ThingDeviceBlueActiveTypeEnum.BLE_WIFI
                                }
                        }
                        BleConfigType.CONFIG_TYPE_ZIG_BEE.type -> {
                            deviceType = ThingDeviceBlueActiveTypeEnum.ZIGBEE_SUB
                        }
                        BleConfigType.CONFIG_TYPE_BEACON.type -> {
                            deviceType = ThingDeviceBlueActiveTypeEnum.BEACON
                        }

                        BleConfigType.CONFIG_TYPE_CAT1.type -> {
                            deviceType = ThingDeviceBlueActiveTypeEnum.BLE_CAT1
                        }

                        BleConfigType.CONFIG_TYPE_WIFI_P3_PLUS_BLE_FIRST.type,
                        BleConfigType.CONFIG_TYPE_WIFI_P4_PLUS_BLE_FIRST.type -> {
                            deviceType = ThingDeviceBlueActiveTypeEnum.BLE_WIFI_BLE_FIRST
                        }
                    }
                }
                else -> {
                    // Any provider other than single BLE is treated as mesh; config types other
                    // than single and together map to SIGMESH_SUB.
                    deviceType = when (configType) {
                        BleConfigType.CONFIG_TYPE_SINGLE.type -> {
                            ThingDeviceBlueActiveTypeEnum.MESH_GW
                        }
                        BleConfigType.CONFIG_TYPE_TOGETHER.type -> {
                            ThingDeviceBlueActiveTypeEnum.MESH_SUB
                        }
                        else -> ThingDeviceBlueActiveTypeEnum.SIGMESH_SUB
                    }
                }
            }
            // Runs after deviceType is final, because the choice between mac and uuid depends on
            // it.
            uniqueId = when (deviceType) {
                ThingDeviceBlueActiveTypeEnum.MESH_GW, ThingDeviceBlueActiveTypeEnum.MESH_SUB, ThingDeviceBlueActiveTypeEnum.SIGMESH_SUB -> {
                    scanDeviceBean?.mac
                }
                else -> {
                    scanDeviceBean?.uuid
                }
            }
        }
        this.deviceName = deviceName
        this.deviceIcon = deviceIcon
        this.whetherHasAuth = whetherHasAuth
        this.isSupport5G = isSupport5G
        this.isIpcDevice = isIpcDevice
        // Logged last so the output shows the resolved type together with the copied arguments.
        L.d(TAG, this.toString())
    }

    override fun toString(): String {
        return "ThingDiscoverDeviceData(deviceName=$deviceName, deviceIcon=$deviceIcon, whetherHasAuth=$whetherHasAuth, isSupport5G=$isSupport5G, isIpcDevice = $isIpcDevice ," +
                "uniqueId=$uniqueId, scanDeviceBean=$scanDeviceBean, deviceType=$deviceType)"
    }

    companion object {
        private const val TAG = "ThingDiscoverDeviceData"
    }
}
