/*
 * Read-only view of one rule, gathering its actions, conditions, status conditions and
 * preconditions as mutable lists. auditStatus, enabled, matchType and subMatchType are non-null.
 * Every other getter may return null.
 */
package com.calverex.scene.core.model

/**
 * Intelligent rules.
 *
 */
interface ILinkageRule {

    fun actions(): MutableList<IAction?>?

    fun attribute(): Int?

    fun auditStatus(): Int

    fun conditions(): MutableList<ICondition?>?

    fun enabled(): Boolean

    fun id(): String?

    fun matchStatus(): Int?

    fun matchType(): Int

    fun name(): String?

    fun orderWeight(): Int?

    fun ownerId(): String?

    fun preConditions(): MutableList<IPreCondition?>?

    fun ruleGenre(): Int?

    fun ruleType(): Int?

    fun statusConditions(): MutableList<ICondition?>?

    fun subMatchType(): Int

    fun uid(): String?
}
