/*
 * Collects executor properties, extra properties and a group ID through chained setters, then
 * build copies them into a fresh ActionBase whose executor is the fixed deviceGroupDpIssue value.
 * Setters only store references, so build reflects whatever was set last.
 */
package com.calverex.scene.core.protocol.b.usualimpl

import com.calverex.scene.core.bean.ActionBase
import com.calverex.scene.core.protocol.b.IActionBuilder

/**
 *  设备组执行动作的动作构造器
 */
open class DeviceGroupActionBuilder : IActionBuilder {
    
    companion object DEFAULT {
        const val actionExecutor: String = "deviceGroupDpIssue"

        /**
         * 实体 ID
         */
        const val entityId: String = "groupId"
    }

    private var executorProperty: Map<String, Any?>? = null
    private var extraProperty: Map<String, Any?>? = null
    private var groupId: String? = ""

    /**
     * Stores the map reference as given and returns this, cast unchecked to the caller's T.
     */
    override fun <T : IActionBuilder> setExecutorProperty(executorProperty: MutableMap<String, Any>?): T {
        this.executorProperty = executorProperty
        return this as T
    }

    override fun <T : IActionBuilder> setExtraProperty(extraProperty: MutableMap<String, Any>?): T {
        this.extraProperty = extraProperty
        return this as T
    }

    fun setGroupId(groupId: String): DeviceGroupActionBuilder {
        this.groupId = groupId
        return this
    }

    /**
     * Every call yields a new ActionBase, and groupId stays an empty string until setGroupId runs.
     */
    override fun build(): Any = ActionBase().also {
        it.actionExecutor = actionExecutor
        it.executorProperty = executorProperty
        it.extraProperty = extraProperty
        it.entityId = groupId
    }
}
