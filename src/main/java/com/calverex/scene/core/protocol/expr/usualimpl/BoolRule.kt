/*
 * Builds a three-element boolean condition: an operand reference, the operator "==", and the
 * Boolean to compare against. The companion factories choose the operand style, and when no
 * ExprType is given it falls back to WEATHER.
 */
package com.calverex.scene.core.protocol.expr.usualimpl

import com.calverex.scene.core.enumerate.ExprType
import com.calverex.scene.core.protocol.expr.Rule

/**
 *
 * 类描述：布尔规则
 *          如：$dp10 == true
 */
class BoolRule private constructor(type: String, isTrue: Boolean, exprType: ExprType = ExprType.WEATHER) : Rule() {

    private constructor(type: String, isTrue: Boolean) : this(type, isTrue, ExprType.WEATHER)

    init {
        with(expr) {
            clear()
            // With DEVICE, key "10" gives ["$dp10", "==", true]; with WEATHER it gives ["$10",
            // "==", true]; any other ExprType adds no operand, leaving ["==", true].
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
            add(isTrue)
        }
    }

    companion object {
        fun newInstance(key: String, isTrue: Boolean): BoolRule {
            return BoolRule(key, isTrue)
        }

        /**
         * exprType 默认为天气字段
         */
        fun newInstance(key: String, isTrue: Boolean, exprType: ExprType = ExprType.WEATHER): BoolRule {
            return BoolRule(key, isTrue, exprType)
        }
    }
}
