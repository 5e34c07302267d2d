/*
 * Produces an expression that holds only one operand reference, with no operator or value, for
 * places where a bare device or weather field is needed.
 */
package com.calverex.scene.core.protocol.expr.usualimpl

import com.calverex.scene.core.enumerate.ExprType
import com.calverex.scene.core.protocol.expr.Rule

/**
 *
 * 类描述：单一dp/天气信号组件
 */
class RawRule private constructor(type: String, exprType: ExprType = ExprType.WEATHER) : Rule() {

    private constructor(type: String) : this(type, ExprType.WEATHER)

    init {
        with(expr) {
            clear()
            // With DEVICE, key "5" yields ["$dp5"]; with WEATHER it yields ["$5"]; any other
            // ExprType leaves the list empty.
            when (exprType) {
                ExprType.DEVICE -> {
                    add("\$dp$type")
                }
                ExprType.WEATHER -> {
                    add("\$$type")
                }
                else -> {}
            }
        }
    }

    companion object {
        fun newInstance(key: String): RawRule {
            return RawRule(key)
        }

        fun newInstance(key: String, exprType: ExprType = ExprType.WEATHER): RawRule {
            return RawRule(key, exprType)
        }

    }
}
