/*
 * Mutable, Serializable condition bean whose public properties back the ICondition accessors one
 * to one, each returning its field unchanged.
 */
package com.calverex.scene.core.bean

import com.calverex.scene.core.model.ICondition

import java.io.Serializable

open class ConditionBase : ICondition, Serializable {
    var condType: Int? = null
    var duration: String? = null
    var entityId: String? = null
    var entitySubIds: String? = null
    /**
     * entityType is the only non-null field and starts at 0, so entityType() never returns null,
     * unlike the other accessors.
     */
    var entityType = 0
    /**
     * Serializing the bean fails at runtime if expr or extraInfo holds a value that is not
     * serializable.
     */
    var expr: List<Any?>? = null
    var extraInfo: Map<String, Any?>? = null
    var id: String? = null

    override fun condType(): Int? {
        return condType
    }

    override fun duration(): String? {
        return duration
    }

    override fun entityId(): String? {
        return entityId
    }

    override fun entitySubIds(): String? {
        return entitySubIds
    }

    override fun entityType(): Int {
        return entityType
    }

    override fun expr(): List<Any?>? {
        return expr
    }

    override fun extraInfo(): Map<String, Any?>? {
        return extraInfo
    }

    override fun id(): String? {
        return id
    }
}
