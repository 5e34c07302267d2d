/*
 * Read-only view of one rule condition. Every getter except entityType may return null.
 */
package com.calverex.scene.core.model

/**
 * Judgment of Conditions.
 */
interface ICondition {

    fun condType(): Int?

    fun duration(): String?

    fun entityId(): String?

    fun entitySubIds(): String?

    fun entityType(): Int

    fun expr(): List<Any?>?

    fun extraInfo(): Map<String, Any?>?

    fun id(): String?
}
