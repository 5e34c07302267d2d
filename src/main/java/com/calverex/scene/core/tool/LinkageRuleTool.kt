/*
 * Assembles a linkage rule by passing the pre-condition, condition and action lists to the factory
 * unchanged; nothing is filtered or checked here.
 */
package com.calverex.scene.core.tool

import com.calverex.scene.core.model.IAction
import com.calverex.scene.core.model.ICondition
import com.calverex.scene.core.model.ILinkageRule
import com.calverex.scene.core.model.IPreCondition
import com.calverex.scene.core.protocol.factory.LinkageRuleFactory

/**
 *
 * @Description 工作流-工作流-构造工具类
 */
object LinkageRuleTool {
    fun create(factory: LinkageRuleFactory, pc: List<IPreCondition>, cl: List<ICondition>, al: List<IAction>): ILinkageRule {
        return factory.assemble(pc, cl, al)
    }
}
