/*
 * Maps dp data type strings to enum entries.
 */
package com.calverex.smart.scene.model.constant

/**
 * Description dp点类型
 */
enum class DatapointType(val type: String) {
    DATAPOINT_TYPE_VALUE("value"),
    DATAPOINT_TYPE_BOOLEAN("bool"),
    DATAPOINT_TYPE_ENUM("enum"),
    DATAPOINT_TYPE_RAW("raw"),
    DATAPOINT_TYPE_STRING("string"),
    DATAPOINT_TYPE_STRUCT("struct"),
    DATAPOINT_TYPE_ARRAY("array");

    companion object {

        /**
         * The string must match exactly, including case; null or an unknown string such as "Bool"
         * gives null.
         */
        @JvmStatic
        fun getByValue(type: String?) = values().firstOrNull { it.type == type }
    }
}
