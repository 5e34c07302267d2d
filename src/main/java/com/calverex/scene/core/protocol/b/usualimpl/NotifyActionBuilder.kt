/*
 * Builds a notification ActionBase from a notify type plus optional executor and extra property
 * maps, set by the constructor or by chained setters.
 */
package com.calverex.scene.core.protocol.b.usualimpl

import com.calverex.scene.core.bean.ActionBase
import com.calverex.scene.core.protocol.b.IActionBuilder

/**
 *  通知执行动作的动作构造器
 */
class NotifyActionBuilder : IActionBuilder {

    companion object DEFAULT {
        const val actionExecutor: String = "appPushTrigger"
    }

    private var executorProperty: Map<String, Any?>? = null
    private var extraProperty: Map<String, Any?>? = null
    /**
     * Null unless it is set by the one-argument constructor or by setNotifyType.
     */
    private var notifyType: String? = null

    /**
     *  构造器
     */
    constructor()

    /**
     *  构造器
     *
     *  @param notifyType 通知方式
     */
    constructor(notifyType: String) {
        this.notifyType = notifyType
    }

    /**
     *  设置通知的类型
     *
     *  @param notifyType 类型
     */
    fun setNotifyType(notifyType: String): NotifyActionBuilder {
        this.notifyType = notifyType
        return this
    }

    /**
     *  设置执行动作的执行属性
     *
     *  @param executorProperty 属性
     */
    override fun <T : IActionBuilder> setExecutorProperty(executorProperty: MutableMap<String, Any>?): T {
        this.executorProperty = executorProperty
        return this as T
    }

    override fun <T : IActionBuilder> setExtraProperty(extraProperty: MutableMap<String, Any>?): T {
        this.extraProperty = extraProperty
        return this as T
    }

    /**
     * The notify type is written as the action executor in place of the companion's appPushTrigger
     * constant, and no entity ID is assigned, so the ActionBase keeps its own value for that
     * field.
     */
    override fun build(): Any = ActionBase().also {
        it.actionExecutor = notifyType
        it.executorProperty = executorProperty
        it.extraProperty = extraProperty
    }
}
