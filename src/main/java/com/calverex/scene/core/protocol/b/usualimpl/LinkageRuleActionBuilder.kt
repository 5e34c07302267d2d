/*
 * Builds an ActionBase that targets one linkage rule: the rule ID becomes the entity ID and the
 * operator string becomes the action executor, alongside optional executor and extra property
 * maps. Values arrive through the two-argument constructor or chained setters and are read only
 * when build runs.
 */
package com.calverex.scene.core.protocol.b.usualimpl

import com.calverex.scene.core.bean.ActionBase
import com.calverex.scene.core.protocol.b.IActionBuilder

/**
 * 联动规则执行动作的构造器
 */
class LinkageRuleActionBuilder : IActionBuilder {
    companion object DEFAULT {
        /**
         * 动作的执行器，用于控制联动规则的启动
         */
        const val actionExecutor: String = "ruleEnable"

        /**
         * 实体 ID
         */
        const val entityId: String = "sceneId"
    }

    /**
     * Both stay null after the no-argument constructor until the matching setter runs, and build
     * copies them as they are.
     */
    private var linkageRuleId: String? = null
    private var linkageOperator: String? = null
    private var executorProperty: Map<String, Any?>? = null
    private var extraProperty: Map<String, Any?>? = null

    /**
     * 构造器
     *
     * @param linkageRuleId  某个联动规则的ID
     * @param linkageOperator 某个联动规则操作的行为
     */
    constructor(linkageRuleId: String, linkageOperator: String) {
        this.linkageOperator = linkageOperator
        this.linkageRuleId = linkageRuleId
    }

    /**
     * 构造器
     */
    constructor()

    /**
     * 设置某个联动规则的操作
     *
     * @linkageOperator 某个联动规则的操作
     */
    fun setLinkageOperator(linkageOperator: String): LinkageRuleActionBuilder {
        this.linkageOperator = linkageOperator
        return this
    }

    /**
     * 设置某个联动规则的 ID
     *
     * @linkageRuleId 某个联动规则的 ID
     */
    fun setLinkageRuleId(linkageRuleId: String): LinkageRuleActionBuilder {
        this.linkageRuleId = linkageRuleId
        return this
    }

    override fun <T : IActionBuilder> setExecutorProperty(executorProperty: MutableMap<String, Any>?): T {
        this.executorProperty = executorProperty
        return this as T
    }

    override fun <T : IActionBuilder> setExtraProperty(extraProperty: MutableMap<String, Any>?): T {
        this.extraProperty = extraProperty
        return this as T
    }

    /**
     * The executor comes from linkageOperator, not from the companion's ruleEnable constant, so
     * whatever operator string was set is what the action carries.
     */
    override fun build(): Any = ActionBase().also {
        it.actionExecutor = linkageOperator
        it.executorProperty = executorProperty
        it.extraProperty = extraProperty
        it.entityId = linkageRuleId
    }
}
