/*
 * Names activation stages, each built with a string key: two event names, plus three commissioning
 * states whose keys share the COMMISSIONING_STATE_ prefix.
 */
package com.calverex.smart.activator.core.kit.constant

enum class ActiveStateEnum(key: String) {
    /**
     * 发现设备
     */
    ON_FIND("onFind"),

    /**
     * 绑定设备
     */
    ON_BIND("onBind"),

    /**
     * NOC 证书签发
     */
    COMMISSION_STATE_NOCSIGNING("COMMISSIONING_STATE_NOCSigning"),

    /**
     * 配网设备开始上线
     */
    COMMISSION_STATE_COMMISSION("COMMISSIONING_STATE_Commissioning"),

    /**
     * 激活设备
     */
    COMMISSION_STATE_ACTIVATING("COMMISSIONING_STATE_Activating")
}
