/*
 * Builds an enum equality condition of three elements: an operand reference, "==", and the chosen
 * value as a String. The operand is prefixed the same way as in the other rules here, with WEATHER
 * as the default.
 */
package com.calverex.scene.core.protocol.expr.usualimpl

import com.calverex.scene.core.enumerate.ExprType
import com.calverex.scene.core.protocol.expr.Rule

/**
 *
 * 类描述：枚举规则 [$dp30]==['78'] 默认为天气字段
 */
class EnumRule private constructor(type: String, chooseValue: String, exprType: ExprType = ExprType.WEATHER) : Rule() {

    private constructor(type: String, chooseValue: String) : this(type, chooseValue, ExprType.WEATHER)

    init {
        with(expr) {
            //保证规则里是最新的
            clear()
            // With DEVICE, key "30" and value "78" give ["$dp30", "==", "78"]; with WEATHER,
            // ["$30", "==", "78"]; other ExprType values add no operand.
            when (exprType) {
                ExprType.DEVICE -> {
                    add("\$dp$type")
                }
                ExprType.WEATHER -> {
                    add("\$$type")
                }
                else -> {}
            }
            add("==")
            add(chooseValue)
        }
    }

    companion object {
        fun newInstance(key: String, chooseValue: String): EnumRule {
            return EnumRule(key, chooseValue)
        }

        fun newInstance(key: String, chooseValue: String, exprType: ExprType = ExprType.WEATHER): EnumRule {
            return EnumRule(key, chooseValue, exprType)
        }
    }

}
