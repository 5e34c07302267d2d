/*
 * Contract that exposes the condition and action factories and assembles precondition, condition
 * and action lists into one linkage rule.
 */
package com.calverex.scene.core.protocol.factory

import com.calverex.scene.core.model.IAction
import com.calverex.scene.core.model.ICondition
import com.calverex.scene.core.model.ILinkageRule
import com.calverex.scene.core.model.IPreCondition

interface LinkageRuleFactory {
    fun getConditionFactory(): ConditionFactory
    fun getActionFactory(): ActionFactory
    fun assemble(
        pc: List<IPreCondition>,
        cl: List<ICondition>,
        al: List<IAction>
    ): ILinkageRule
}
