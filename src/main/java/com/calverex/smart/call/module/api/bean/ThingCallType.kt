/*
 * Call modes keyed by integer codes 1 to 3.
 */
package com.calverex.smart.call.module.api.bean

/**
 * @description: call 通话类型
 */
enum class ThingCallType(val value: Int) {
    oneToOne(1),     //单对单
    oneToMore(2),    //单对多
    oneToMoreSpecial(3);  //单对多定制

    companion object {
        /**
         * Any other code, e.g. 0 or 4, falls back to oneToOne rather than failing.
         */
        @JvmStatic
        fun from(value: Int) = when (value) {
            oneToOne.value -> oneToOne
            oneToMore.value -> oneToMore
            oneToMoreSpecial.value -> oneToMoreSpecial
            else -> oneToOne
        }
    }
}
