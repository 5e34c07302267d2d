/*
 * Panel scope is looked up by ordinal: 0 is NOT_ALL_DEVICES and 1 is ALL_DEVICES.
 */
package com.calverex.smart.scene.model.constant

/**
 * 面板类型
 */
enum class PanelType {
    NOT_ALL_DEVICES,
    ALL_DEVICES;

    companion object {
        /**
         * Any other number, or null, gives null.
         */
        @JvmStatic
        fun getByValue(type: Int?) = values().firstOrNull { it.ordinal == type }
    }
}
