/*
 * Builds a numeric comparison of three elements: an operand reference, the caller's operator
 * string, and an Int value. The operand is prefixed by the same DEVICE/WEATHER rule used in
 * BoolRule and EnumRule, with WEATHER as the default.
 */
package com.calverex.scene.core.protocol.expr.usualimpl

import com.calverex.scene.core.enumerate.ExprType
import com.calverex.scene.core.protocol.expr.Rule

/**
 *
 * 类描述：数值规则
 */
class ValueRule private constructor(type: String, operator: String, value: Int, exprType: ExprType = ExprType.WEATHER) : Rule() {
    private constructor(type: String, operator: String, value: Int) : this(type, operator, value, ExprType.WEATHER)

    init {
        with(expr) {
            clear()
            //保证数值是最新的
            when (exprType) {
                ExprType.DEVICE -> {
                    add("\$dp$type")
                }
                ExprType.WEATHER -> {
                    add("\$$type")
                }
                else -> {}
            }
            add(operator)
            add(value)
        }
    }

    companion object {
        fun newInstance(key: String, operator: String, value: Int): ValueRule {
            return ValueRule(key, operator, value)
        }

        fun newInstance(key: String, operator: String, value: Int, exprType: ExprType = ExprType.WEATHER): ValueRule {
            return ValueRule(key, operator, value, exprType)
        }
    }
}
