/*
 * Pairs each communication protocol constant, such as tcp, ble, zigbee or mqtt, with its lowercase
 * string value.
 */
package com.calverex.smart.scene.execute.model

enum class ProtocolType(val value: String) {
    PROTOCOL_UNKNOW("unknow"),
    PROTOCOL_TCP("tcp"),
    PROTOCOL_BLE("ble"),
    PROTOCOL_ZIGBEE("zigbee"),
    PROTOCOL_MESH("mesh"),
    PROTOCOL_SIG_MESH("sigmesh"),
    PROTOCOL_BEACON("beacon"),
    PROTOCOL_MQTT("mqtt"),
}
