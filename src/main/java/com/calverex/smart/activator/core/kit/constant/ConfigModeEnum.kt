/*
 * Maps each configuration mode to an integer code, and getFromType turns a code back into its
 * constant.
 */
package com.calverex.smart.activator.core.kit.constant

enum class ConfigModeEnum(var type: Int) {
    EZ(1),
    AP(2),
    ZIGSUB(3),
    QC(4),
    NB(5),
    GPRS(6),
    BT(7),
    WN(8),
    SUB433(9),
    QRCODE(10),
    QC_NO_WIFI(11),
    WA(12),
    BT_QRCODE(13),
    ROUTER_BOARDBAND(14),
    AP_H5(17),
    BT_H5(18),
    THING_4G_GW(21),
    BLE(100),
    BLE_WIFI(101),
    MESH_GW(102),
    MATTER(103);

    companion object {
        @JvmStatic
        fun getFromType(type: Int): ConfigModeEnum? {
            // Linear search over values(): the first constant whose type matches wins. A code with
            // no constant, such as 15 or 16, which fall in gaps, returns null.
            for (cme in ConfigModeEnum.values()) {
                if (cme.type == type) {
                    return cme
                }
            }
            return null
        }
    }
}
