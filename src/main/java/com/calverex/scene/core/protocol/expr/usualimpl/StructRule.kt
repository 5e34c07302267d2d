/*
 * Takes the expr list of each given property rule, in input order, as one element of its own expr.
 * These are shared references, so later changes to a property's expr also show up here.
 */
package com.calverex.scene.core.protocol.expr.usualimpl

import com.calverex.scene.core.protocol.expr.Rule

/**
 *
 * 类描述： 结构体 rule
 * @see        StructPropertyRule
 */
class StructRule private constructor(properties: List<StructPropertyRule>) : Rule() {
    init {
        with(expr) {
            clear()
            addAll(properties.map { it.expr })
        }
    }

    companion object {
        fun newInstance(propertyList: List<StructPropertyRule>) : StructRule {
            return StructRule(propertyList)
        }
    }
}
