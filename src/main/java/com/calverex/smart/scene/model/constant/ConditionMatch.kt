/*
 * Maps the numeric match code to an enum entry: 1 is OR and 2 is AND.
 */
package com.calverex.smart.scene.model.constant

/**
 * Description 条件筛选类型
 */
enum class ConditionMatch(val type: Int) {
    MATCH_TYPE_OR(1),
    MATCH_TYPE_AND(2);

    companion object {

        /**
         * Null or any other number gives null.
         */
        @JvmStatic
        fun getByValue(type: Int?) = ConditionMatch.values().firstOrNull { it.type == type }
    }
}
