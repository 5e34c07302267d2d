package com.solleza.hw.core.enums

/** system wifi type **/
enum class SystemWifiType {
    /**
     * No explicit value here, so any stored form depends on name or ordinal.
     */
    NONE,
    WIFI_5G,
    WIFI_2_4G
}
