package com.calverex.smart.activator.core.kit.constant

/**
 * These type numbers differ from ConfigModeEnum and ThingDeviceBlueActiveTypeEnum for modes with
 * the same name (for example BLE_WIFI is 10 here and 101 in ConfigModeEnum), so values must not be
 * mixed.
 */
enum class ThingDeviceActiveModeEnum(val type: Int) {
    /**
     * 一键配网
     */
    EZ(1),

    /**
     * AP 配网
     */
    AP(2),

    /**
     * Zigbee 子设备配网
     */
    SUB(3),

    /**
     * 扫码配网
     */
    QC(4),

    /**
     * NB 配网
     */
    NB(5),

    /**
     * GPRS 配网
     */
    GPRS(6),

    /**
     * 无线接入点 Wifi
     */
    WN(7),

    /**
     * 二维码配网
     */
    QR(8),

    /**
     * 蓝牙单设备配网
     */
    SINGLE_BLE(9),

    /**
     * 蓝牙 + Wi-Fi 配网
     */
    BLE_WIFI(10),

    /**
     * Mesh 网关配网
     */
    MESH_GW(11),

    /**
     * Mesh 子设备配网
     */
    MESH_SUB(12),

    /**
     * SigMesh 子设备配网
     */
    SIGMESH_SUB(13),

    /**
     * 闪电配网
     */
    LIGHTNING(14),

    /**
     * 单一 Id 配网
     */
    FREE_PASS(15),

    /**
     * 网关配网
     */
    GW_ROUTER(16),

    /**
     * 只激活绑定
     */
    EZ_NO_BIND(17),

    /**
     * 扫码无 Wi-Fi 配网
     */
    QC_NO_WIFI(18),

    /**
     * 多蓝牙配网
     */
    MULT_BLE(19),

    /**
     * 多模配网
     */
    MULT_MODE(20),

    /**
     * Zigbee 子设备配网
     */
    ZIGBEE_SUB(21),

    /**
     * 蓝牙 + 低功耗 lte 配网
     */
    BLE_CAT1(22),

    /**
     * 蓝牙优先 Wifi + 蓝牙配网
     */
    BLE_WIFI_BLE_FIRST(23),

    /**
     * H5 蓝牙扫码配网
     */
    BT_QRCODE(24),

    /**
     * 红外处理
     */
    INFRARED(25),

    /**
     * 虚拟配网
     */
    VIRTUAL(26),

    /**
     * ThingLink 配网
     */
    THING_LINK(27),

    /**
     * 直连配网
     */
    DIRECT_CONNECTION(28),

    /**
     * 路由器宽带配网
     */
    ROUTER_BROADBAND(29),

    /**
     * Matter 配网
     */
    MATTER(30),

    /**
     * Beacon 配网
     */
    BEACON(31),

    /**
     * Matter 发现配网
     */
    MATTER_DISCOVERY(32),

    /**
     * 蓝牙+Wi-Fi 配网(同时绑定多个)
     */
    BLE_WIFI_BATCH(33),

    /**
     * 4G 虚拟网关
     */
    THING_4G_GW(34),

    /**
     * 蓝牙扫码有线配网
     */
    BLE_WIRED(35),
}
