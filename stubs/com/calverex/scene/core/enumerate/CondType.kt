// Stand-in for the scene module's CondType (not in the first commit): how a condition is matched;
// the builders store `type` in ConditionBase.condType.
package com.calverex.scene.core.enumerate

enum class CondType(val type: Int) {
    EXPR_MATCH(1),
    SIMPLE_MATCH(2)
}
