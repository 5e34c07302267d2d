/*
 * Names repeat patterns as seven-character flag strings and collects all of those strings in one
 * list.
 */
package com.calverex.smart.scene.model.constant

enum class TimerType constructor(val type: String) {
    MODE_REPEAT_WEEKEND("1000001"), //周末模式
    MODE_REPEAT_WEEKDAY("0111110"), //工作日模式
    MODE_REPEAT_ONCE("0000000"), //单次
    MODE_REPEAT_EVERYDAY("1111111"); //每天模式

    companion object {
        /**
         * The list is built once in declaration order, so types[0] is "1000001".
         */
        val types = values().map { temp->
            temp.type
        }
    }
}
