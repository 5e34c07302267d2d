/*
 * Builds one structure-property comparison by prefixing the key with "$" and appending the
 * operator and value unchanged. For example, key "inTime.start", "==" and "12:00" give
 * ["$inTime.start", "==", "12:00"]. No ExprType applies here.
 */
package com.calverex.scene.core.protocol.expr.usualimpl

import com.calverex.scene.core.protocol.expr.Rule

/**
 *
 * 类描述：结构体里的属性 子规则
 * 例如 属性只会是纯数值 枚举值 布尔值 和结构体属性组成
 * eg:  "inTime":{
 *          "expr":[
 *              "$inTime.start",
 *               "==",
 *               "12:00"
 *         ]
 */
class StructPropertyRule private constructor(propertyKey: String, operator: String, propertyValue: Any) : Rule() {
    init {
        with(expr) {
            clear()
            add("\$$propertyKey")
            add(operator)
            // propertyValue keeps its runtime type.
            add(propertyValue)
        }
    }

    companion object {
        fun newInstance(key: String, operator: String, value: Any): StructPropertyRule {
            return StructPropertyRule(key, operator, value)
        }
    }
}
