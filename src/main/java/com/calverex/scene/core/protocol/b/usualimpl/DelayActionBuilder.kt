/*
 * Builds an ActionBase for a delay step, with "delay" as both its executor and its entity id.
 * Minutes and seconds come from the secondary constructor or the chainable setters. build() turns
 * them into strings unless a non-empty executor map was supplied.
 */
package com.calverex.scene.core.protocol.b.usualimpl

import com.calverex.scene.core.bean.ActionBase
import com.calverex.scene.core.protocol.b.IActionBuilder

open class DelayActionBuilder() : IActionBuilder {

    private var minutes: Int = 0
    private var seconds: Int = 0
    private var executorProperty: Map<String, Any?>? = null
    private var extraProperty: Map<String, Any?>? = null

    constructor(mMinutes: Int, mSeconds: Int) : this() {
        this.minutes = mMinutes
        this.seconds = mSeconds
    }

    /**
     * Keeps the caller's map reference rather than a copy, and returns this same builder cast to
     * whatever builder type T the caller names.
     */
    override fun <T : IActionBuilder> setExecutorProperty(executorProperty: MutableMap<String, Any>?): T {
        this.executorProperty = executorProperty
        return this as T
    }

    override fun <T : IActionBuilder> setExtraProperty(extraProperty: MutableMap<String, Any>?): T {
        this.extraProperty = extraProperty
        return this as T
    }

    override fun build(): Any {
        val action = ActionBase()
        action.actionExecutor = actionExecutor
        // A supplied non-empty map is used as is, and minutes and seconds are ignored. Otherwise
        // both become strings, so 1 and 30 give {"minutes": "1", "seconds": "30"}.
        if (executorProperty != null && executorProperty?.isNotEmpty() == true) {
            action.executorProperty = executorProperty
        } else {
            action.executorProperty = mapOf(
                "minutes" to minutes.toString(),
                "seconds" to seconds.toString(),
            )
        }
        action.extraProperty = extraProperty
        action.entityId = entityId
        return action
    }

    fun setMinutes(mMinutes: Int): DelayActionBuilder {
        this.minutes = mMinutes
        return this
    }

    fun setSeconds(mSeconds: Int): DelayActionBuilder {
        this.seconds = mSeconds
        return this
    }

    /**
     * build reads both constants, so every delay action gets the same executor and entity id.
     */
    companion object DEFAULT {
        const val actionExecutor = "delay"
        const val entityId = "delay"
    }

}
