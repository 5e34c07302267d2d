/*
 * Contract to register condition creators, fetch one by type, and list supported types.
 */
package com.calverex.scene.core.protocol.factory

import com.calverex.scene.core.protocol.c.IConditionCreator

interface ConditionFactory {
    fun getByType(type: String): IConditionCreator?
    fun addConditionCreator(cc: IConditionCreator)
    fun supportTypeSet(): Set<String>
}
