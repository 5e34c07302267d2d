package com.solleza.comfyer.common

/** Names of the settings that the app keeps per device in Room (device_settings). */
object DeviceSettingsCommon {
    /** One-way (1) or two-way (0) talk. */
    const val TALK_MODE = "talk_mode"
}
