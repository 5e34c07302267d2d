/*
 * Mutable, Serializable action bean whose public nullable properties back the IAction accessors
 * one to one. Each accessor returns its field unchanged, so an unset field reads as null.
 */
package com.calverex.scene.core.bean

import com.calverex.scene.core.model.IAction

import java.io.Serializable

open class ActionBase : IAction, Serializable {
    var actionExecutor: String? = null
    var actionStrategy: String? = null
    var entityId: String? = null
    /**
     * Java serialization of this bean only succeeds at runtime if every value placed in these maps
     * is itself serializable.
     */
    var executorProperty: Map<String, Any?>? = null
    var extraProperty: Map<String, Any?>? = null
    var id: String? = null
    var orderNum: Int? = null
    var ruleId: String? = null

    override fun actionExecutor(): String? {
        return actionExecutor
    }

    override fun actionStrategy(): String? {
        return actionStrategy
    }

    override fun entityId(): String? {
        return entityId
    }

    override fun executorProperty(): Map<String, Any?>? {
        return executorProperty
    }

    override fun extraProperty(): Map<String, Any?>? {
        return extraProperty
    }

    override fun id(): String? {
        return id
    }

    override fun orderNum(): Int? {
        return orderNum
    }

    override fun ruleId(): String? {
        return ruleId
    }
}
