/*
 * Wraps a PreConditionBase and forwards each IPreCondition getter to it, leaving IScopesExt<T> to
 * subclasses.
 */
package com.calverex.scene.core.bean

import com.calverex.scene.core.model.IPreCondition
import com.calverex.scene.core.model.IScopesExt

import java.io.Serializable

/**
 * IPreCondition extension
 *
 */
abstract class ScopesPreCondition<T>(
    open var preC: PreConditionBase
) :
    IPreCondition, Serializable, IScopesExt<T> {

    override fun condType(): String {
        return preC.condType()
    }

    /**
     * The map comes straight from the base and may be null.
     */
    override fun expr(): Map<String, String>? {
        return preC.expr()
    }

    override fun id(): String? {
        return preC.id()
    }
}
