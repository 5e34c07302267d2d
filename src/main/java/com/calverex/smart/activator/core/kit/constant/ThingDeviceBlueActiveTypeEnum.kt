package com.calverex.smart.activator.core.kit.constant

/**
 * The numbers match ThingDeviceActiveModeEnum only from SINGLE_BLE to SIGMESH_SUB (9 to 13);
 * MULT_BLE, LIGHTNING and later entries carry different values, and 15 is unused.
 */
enum class ThingDeviceBlueActiveTypeEnum(val type: Int) {

    /**
     * 单蓝牙 通道
     */
    SINGLE_BLE(9),

    /**
     * 蓝牙 + Wi-Fi
     */
    BLE_WIFI(10),

    /**
     * Mesh 网关
     */
    MESH_GW(11),

    /**
     * Mesh 子
     */
    MESH_SUB(12),

    /**
     * SigMesh 子
     */
    SIGMESH_SUB(13),

    /**
     * 多蓝牙配网
     */
    MULT_BLE(14),

    /**
     * 闪电配网
     */
    LIGHTNING(16),

    /**
     * Zigbee 子设备配网
     */
    ZIGBEE_SUB(17),

    /**
     * 蓝牙 + 低功耗 Lte 配网
     */
    BLE_CAT1(18),

    /**
     * 蓝牙优先 Wi-Fi + 蓝牙配网
     */
    BLE_WIFI_BLE_FIRST(19),

    /**
     * 多模配网
     */
    MULT_MODE(20),

    /**
     * Beacon 配网
     */
    BEACON(21),

    /**
     * 蓝牙扫有线码配网
     */
    BLE_WIRED(22)
}
