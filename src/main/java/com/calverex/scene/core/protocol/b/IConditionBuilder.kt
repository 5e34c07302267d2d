/*
 * Setters return a caller-chosen T for chaining. Calling setCondType with no argument uses
 * CondType.EXPR_MATCH.
 */
package com.calverex.scene.core.protocol.b

import com.calverex.scene.core.enumerate.CondType

/**
 * 条件构造
 *
 */
interface IConditionBuilder : IBuilder {

    fun <T : IConditionBuilder> setCondType(condType: CondType = CondType.EXPR_MATCH): T

    fun <T : IConditionBuilder> setExtraInfo(extraInfo: Map<String, Any>?): T
}
