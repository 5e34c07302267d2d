/*
 * Carries the parameters for resuming an activation, and resumeType says which kind of resume it
 * is. Each secondary constructor fills the fields for one kind. BLE resume gets an empty ssid and
 * pwd and -1 limits. Wi-Fi resume keeps ssid and pwd. Add-device carries the discovered device
 * list.
 */
package com.calverex.smart.activator.core.kit.active.resumeactive

import com.calverex.smart.activator.core.kit.bean.ThingActivatorScanDeviceBean

class ThingResumeActiveBuilder(
    var resumeType: Int = -1,
    var uuid: String? = null,
    var ssid: String? = null,
    var pwd: String? = null,
    var maxWifiCount: Int = 10,
    var wifiRequestMaxTime: Int = 5000,
    var discoverDeviceList: List<ThingActivatorScanDeviceBean>? = null,
) {
    /**
     * These are the values of resumeType; -1, the primary default, matches none of them.
     */
    companion object {
        const val RESUME_TYPE_BLE = 1
        const val RESUME_TYPE_WIFI = 0
        const val RESUME_TYPE_ADD_DEVICE = 2
    }

    /**
     * Resume BLE binding
     */
    constructor(uuid: String? = null) : this(
        resumeType = RESUME_TYPE_BLE,
        uuid = uuid,
        ssid = "",
        pwd = "",
        maxWifiCount = -1,
        wifiRequestMaxTime = -1,
    )

    /**
     * Resume Wi-Fi binding
     */
    constructor(uuid: String? = null, ssid: String? = null, pwd: String? = null) : this(
        resumeType = RESUME_TYPE_WIFI,
        uuid = uuid, ssid = ssid, pwd = pwd,
        maxWifiCount = -1,
        wifiRequestMaxTime = -1,
        discoverDeviceList = null,
    )

    /**
     * Keeps the Wi-Fi list limits from the caller, which default to 10 and 5000, and sets
     * resumeType to -1.
     */
    constructor(
        uuid: String? = null,
        maxWifiCount: Int = 10,
        wifiRequestMaxTime: Int = 5000,
    ) : this(
        resumeType = -1,
        uuid = uuid,
        ssid = "",
        pwd = "",
        maxWifiCount = maxWifiCount,
        wifiRequestMaxTime = wifiRequestMaxTime,
        discoverDeviceList = null,
    )

    /**
     * The add-device form sets the other strings to empty and both limits to zero.
     */
    constructor(discoverDeviceList: List<ThingActivatorScanDeviceBean>? = null) : this(
        resumeType = RESUME_TYPE_ADD_DEVICE,
        uuid = "",
        ssid = "",
        pwd = "",
        maxWifiCount = 0,
        wifiRequestMaxTime = 0,
        discoverDeviceList = discoverDeviceList
    )

    /**
     * The text leaves out discoverDeviceList.
     */
    override fun toString(): String {
        return "ThingResumeActiveBuilder(resumeType=" + resumeType + ", uuid=" + uuid + ", ssid=" + ssid +
            ", pwd=" + pwd + ", maxWifiCount=" + maxWifiCount + ", wifiRequestMaxTime=" + wifiRequestMaxTime + ")"
    }
}
