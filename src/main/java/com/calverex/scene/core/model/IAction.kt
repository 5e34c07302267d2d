/*
 * Read-only view of one rule action. The executor and strategy are plain strings, not the
 * ActionExecutor or ActionStrategy enums.
 */
package com.calverex.scene.core.model

/**
 * Intelligent action.
 *
 */
interface IAction {

    fun actionExecutor(): String?

    fun actionStrategy(): String?

    fun entityId(): String?

    fun executorProperty(): Map<String, Any?>?

    fun extraProperty(): Map<String, Any?>?

    fun id(): String?

    fun orderNum(): Int?

    fun ruleId(): String?

}
