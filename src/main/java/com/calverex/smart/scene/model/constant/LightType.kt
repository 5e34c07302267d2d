/*
 * Light dp codes, split by declaration order: the first two entries act as function codes and the
 * rest act as value types. Both lookups read ordinal, so reordering the entries changes their
 * results.
 */
package com.calverex.smart.scene.model.constant

/**
 * Description 灯光类型
 */
enum class LightType(val type: String) {

    LIGHT_TYPE_WHITE("white_light"), // 白光
    LIGHT_TYPE_COLOR("color_light"), // 彩光
    LIGHT_TYPE_COLOR_NEW("color2"),
    LIGHT_TYPE_COLOR_OLD("color1"),
    LIGHT_TYPE_BRIGHT("bright"),
    LIGHT_TYPE_TEMP("light_temp"),
    LIGHT_TYPE_NULL(""),
    LIGHT_TYPE_COLOR_LEGACY("color"),
    LIGHT_TYPE_COLOR_BEACON("beaconColor"), //beacon 灯的颜色dpcode
    LIGHT_TYPE_COLOR_MATTER("matterColor"), //matter 灯的颜色dpcode
    ;

    companion object {
        /**
         * Returns only LIGHT_TYPE_WHITE or LIGHT_TYPE_COLOR. For example, "white_light" gives
         * LIGHT_TYPE_WHITE, while "bright", null or an unknown string gives null.
         */
        @JvmStatic
        fun getFunctionCodeByValue(type: String?): LightType? {
            val lightType = values().firstOrNull { it.type == type }
            return if (lightType != null && lightType.ordinal >= 2) {
                null
            } else {
                lightType
            }
        }

        /**
         * This is the inverse split: "white_light" becomes LIGHT_TYPE_NULL, "bright" stays
         * LIGHT_TYPE_BRIGHT, and unknown input gives null.
         */
        @JvmStatic
        fun getValueTypeByValue(type: String?): LightType? {
            var lightType = values().firstOrNull { it.type == type }
            if (lightType != null && lightType.ordinal < 2) {
                lightType = LIGHT_TYPE_NULL
            }
            return lightType
        }

    }
}
