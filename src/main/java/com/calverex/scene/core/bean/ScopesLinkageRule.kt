/*
 * Wraps a LinkageRuleBase and answers every ILinkageRule getter by forwarding to it, so subclasses
 * get the whole rule interface and only add the typed IScopesExt<T> part, which this abstract
 * class leaves to them. No other state is kept, and nullable results pass through as they come.
 * Serialization writes the wrapped base as a field of the wrapper.
 */
package com.calverex.scene.core.bean

import com.calverex.scene.core.model.IAction
import com.calverex.scene.core.model.ICondition
import com.calverex.scene.core.model.ILinkageRule
import com.calverex.scene.core.model.IPreCondition
import com.calverex.scene.core.model.IScopesExt

import java.io.Serializable

/**
 * ILinkageRule extension
 *
 */
abstract class ScopesLinkageRule<T>(open var linkageRule: LinkageRuleBase) : ILinkageRule, Serializable, IScopesExt<T>{

    /**
     * Each getter reads linkageRule at call time. Assigning a new base, or overriding the open
     * property in a subclass, changes what every getter returns from then on.
     */
    override fun actions(): MutableList<IAction?>? {
        return linkageRule.actions()
    }

    override fun attribute(): Int? {
        return linkageRule.attribute()
    }

    override fun auditStatus(): Int {
        return linkageRule.auditStatus()
    }

    /**
     * conditions and statusConditions are separate lists on the base, and each is forwarded on its
     * own.
     */
    override fun conditions(): MutableList<ICondition?>? {
        return linkageRule.conditions()
    }

    override fun enabled(): Boolean {
        return linkageRule.enabled()
    }

    override fun id(): String? {
        return linkageRule.id()
    }

    override fun matchStatus(): Int? {
        return linkageRule.matchStatus()
    }

    override fun matchType(): Int {
        return linkageRule.matchType()
    }

    override fun name(): String? {
        return linkageRule.name()
    }

    override fun orderWeight(): Int? {
        return linkageRule.orderWeight()
    }

    override fun ownerId(): String? {
        return linkageRule.ownerId()
    }

    override fun preConditions(): MutableList<IPreCondition?>? {
        return linkageRule.preConditions()
    }

    override fun ruleGenre(): Int? {
        return linkageRule.ruleGenre()
    }

    override fun ruleType(): Int? {
        return linkageRule.ruleType()
    }

    override fun statusConditions(): MutableList<ICondition?>? {
        return linkageRule.statusConditions()
    }

    override fun subMatchType(): Int {
        return linkageRule.subMatchType()
    }

    override fun uid(): String? {
        return linkageRule.uid()
    }

}
