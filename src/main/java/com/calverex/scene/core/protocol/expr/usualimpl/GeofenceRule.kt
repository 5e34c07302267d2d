/*
 * Builds ["$action", "==", geoType]; the type string, such as "leave" or "enter", is inserted as
 * given, with no check against allowed values.
 */
package com.calverex.scene.core.protocol.expr.usualimpl

import com.calverex.scene.core.protocol.expr.Rule

/**
 *
 * 类描述：地理围栏类型 为 离开 [$action]==['leave'] 为进入[$action]==['enter']
 */
class GeofenceRule private constructor(geoType: String) : Rule() {
    init {
        with(expr) {
            //保证规则里是最新的
            clear()
            add("\$action")
            add("==")
            add(geoType)
        }
    }

    companion object {
        fun newInstance(type: String): GeofenceRule {
            return GeofenceRule(type)
        }
    }
}
