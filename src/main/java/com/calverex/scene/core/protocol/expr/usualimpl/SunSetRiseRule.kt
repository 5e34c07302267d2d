/*
 * Stores a single map as the expression instead of an operand, operator and value triple.
 */
package com.calverex.scene.core.protocol.expr.usualimpl

import com.calverex.scene.core.protocol.expr.Rule

/**
 *
 * 类描述：日出日落规则
 */
class SunSetRiseRule private constructor(cityId: String, type: SunType, minutes: Int) :
    Rule() {
    init {
        with(expr) {
            clear()
            //保证规则里是最新的
            val hashMap = HashMap<String, Any>()
            hashMap["cityId"] = cityId
            // The minute offset is keyed by the type string itself, so SUNSET with 30 minutes and
            // city "c1" gives {cityId=c1, sunset=30, type=sunset}; HashMap key order is not fixed.
            hashMap[type.sunType] = minutes
            hashMap["type"] = type.sunType
            add(hashMap)
        }
    }

    enum class SunType(val sunType: String) {
        SUNRISE("sunrise"), SUNSET("sunset")
    }

    companion object {
        fun newInstance(cityId: String, type: SunType, minutes: Int): SunSetRiseRule {
            return SunSetRiseRule(cityId, type, minutes)
        }
    }
}
