/*
 * Mutable, Serializable rule bean that implements ILinkageRule by returning each public property
 * unchanged. It bundles the actions, conditions, status conditions and pre-conditions of one rule
 * with its identity, order and matching settings. A new instance has null lists and ids, with
 * fixed defaults for the non-null fields.
 */
package com.calverex.scene.core.bean

import com.calverex.scene.core.model.IAction
import com.calverex.scene.core.model.ICondition
import com.calverex.scene.core.model.ILinkageRule
import com.calverex.scene.core.model.IPreCondition

import java.io.Serializable

open class LinkageRuleBase : ILinkageRule, Serializable {
    /**
     * The lists are returned by reference, not copied, so adding to or removing from actions(),
     * conditions(), statusConditions() or preConditions() changes this rule, and each list may
     * also contain null entries.
     */
    var actions: MutableList<IAction?>? = null
    var attribute: Int? = null
    /**
     * auditStatus and enabled are non-null and start as 0 and false, so their accessors always
     * yield a value.
     */
    var auditStatus: Int = 0
    var conditions: MutableList<ICondition?>? = null
    var enabled: Boolean = false
    var id: String? = null
    var matchStatus: Int? = null
    /**
     * matchType and subMatchType both start at 1 rather than 0, so a fresh rule reports 1 for each
     * until reassigned.
     */
    var matchType: Int = 1
    var name: String? = null
    var orderWeight: Int? = null
    var ownerId: String? = null
    var preConditions: MutableList<IPreCondition?>? = null
    var ruleGenre: Int? = null
    var ruleType: Int? = null
    var statusConditions: MutableList<ICondition?>? = null
    var subMatchType: Int = 1
    var uid: String? = null

    override fun actions(): MutableList<IAction?>? {
        return actions
    }

    override fun attribute(): Int? {
        return attribute
    }

    override fun auditStatus(): Int {
        return auditStatus
    }

    override fun conditions(): MutableList<ICondition?>? {
        return conditions
    }

    override fun enabled(): Boolean {
        return enabled
    }

    override fun id(): String? {
        return id
    }

    override fun matchStatus(): Int? {
        return matchStatus
    }

    override fun matchType(): Int {
        return matchType
    }

    override fun name(): String? {
        return name
    }

    override fun orderWeight(): Int? {
        return orderWeight
    }

    override fun ownerId(): String? {
        return ownerId
    }

    override fun preConditions(): MutableList<IPreCondition?>? {
        return preConditions
    }

    override fun ruleGenre(): Int? {
        return ruleGenre
    }

    override fun ruleType(): Int? {
        return ruleType
    }

    override fun statusConditions(): MutableList<ICondition?>? {
        return statusConditions
    }

    override fun subMatchType(): Int {
        return subMatchType
    }

    override fun uid(): String? {
        return uid
    }
}
