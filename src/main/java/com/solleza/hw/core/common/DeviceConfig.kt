/*
 * Lists each product type as a triple of string key, numeric id and tag, plus the status value for
 * a discovered device that is still being added.
 */
package com.solleza.hw.core.common

object DeviceConfig {
    // 扫描到的设备: 正在添加 (PumpDeviceBean.status, -1 添加失败, 其它值已添加)
    val DEVICE_DISCOVERED = 0


    val PRODUCT_TYPE_SANJAING_TUYA = "solleza-tuyan-ipc"
    /**
     * The ids 1, 2 and 3 differ per product; the tag strings are kept exactly as given.
     */
    val PRODUCT_TYPE_SANJAING_TUYA_ID = 1
    val PRODUCT_TYPE_SANJAING_TUYA_TAG = "mtcgtplmxerhsfvy"


    val PRODUCT_TYPE_SANJAING_MILK_MAKE = "solleza-milk-maker"
    val PRODUCT_TYPE_SANJAING_MILK_MAKE_ID = 2
    val PRODUCT_TYPE_SANJAING_MILK_MAKE_TAG = "milk-maker"


    val PRODUCT_TYPE_SANJAING_PUMPING = "solleza-tuyan-pumping"
    val PRODUCT_TYPE_SANJAING_PUMPING_ID = 3
    val PRODUCT_TYPE_SANJAING_PUMPING_TAG = "a8bir0wl"

}
