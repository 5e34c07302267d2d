/*
 * Lists activation error codes as strings, so a code from a response is matched by string
 * comparison rather than as a number. Most are numeric text, but ACTIVE_IP_NOT_MATCHED uses its
 * own name as its code.
 */
package com.calverex.smart.activator.core.kit.constant

/**
 * 枚举统一接口回参的 errorcode
 */
enum class ThingDeviceActiveErrorCode(val errorCode: String) {

    DATA_FORM_ERROR("1"),

    NOT_FOUND_ROUTER("2"),

    WIFI_PASSWORD_ERROR("3"),

    CANNOT_NOT_CONNECT_ROUTER("4"),

    /**
     * 分配地址失败
     */
    DHCP_DISPATCH_FAIL("5"),

    CONNOT_NOT_CONNECT_CLOUDY("6"),

    /**
     * 子设备超上限
     */
    SUB_DEV_OVER_LIMIT("7"),

    TIMEOUT("1006"),

    /**
     * Mesh 配网失败，可重试
     */
    MESH_FAILURE_CAN_RETRY("10000"),

    /**
     * business 网络失败
     */
    BUSINESS_NETWORK_ERROR("10001"),

    /**
     * 缺少必要参数
     */
    INVALID_PARAMETER("10002"),

    /**
     * 获取 token 失败
     */
    GET_TOKEN_FAILURE("10003"),

    /**
     * 扫描连接失败
     */
    SCAN_CONNECT_FAIL("205800"),

    /**
     * 激活过程中设备 IP 不匹配
     */
    ACTIVE_IP_NOT_MATCHED("ACTIVE_IP_NOT_MATCHED");
}
