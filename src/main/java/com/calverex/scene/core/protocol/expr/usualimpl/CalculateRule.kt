/*
 * Wraps a device comparison in nested lists, [[["$dp" + key, "==", value], "condCalculate",
 * "$calObj"], "==", true], so the whole calculation result is compared with true.
 */
package com.calverex.scene.core.protocol.expr.usualimpl

import com.calverex.scene.core.protocol.expr.Rule

/**
 *
 * 类描述：计算器场景
 */
class CalculateRule private constructor(type: String, chooseValue: Any) : Rule() {
    init {
        with(expr) {
            clear()
            val calList = mutableListOf<Any>()
            // chooseValue is stored as given, so its runtime type carries into the expression
            // unchanged.
            val dpList = listOf<Any>("\$dp$type", "==", chooseValue)
            calList.add(dpList)
            calList.add("condCalculate")
            calList.add("\$calObj")
            add(calList)
            add("==")
            add(true)
        }
    }

    companion object {
        fun newInstance(key: String, chooseValue: Any): CalculateRule {
            return CalculateRule(key, chooseValue)
        }
    }
}
