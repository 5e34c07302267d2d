/*
 * Mutable, Serializable pre-condition bean that backs the IPreCondition accessors with its public
 * properties.
 */
package com.calverex.scene.core.bean

import com.calverex.scene.core.model.IPreCondition

import java.io.Serializable

//*************** pre condition ************** //
open class PreConditionBase : IPreCondition, Serializable {
    /**
     * condType is non-null and starts as "timeCheck", so condType() returns that until reassigned.
     */
    var condType: String = "timeCheck"
    var expr: Map<String, String>? = null

    var id: String? = null

    override fun condType(): String {
        return condType
    }

    override fun expr(): Map<String, String>? {
        return expr
    }

    override fun id(): String? {
        return id
    }
}
