/*
 * Builds an ICondition by looking up the type in the factory's condition factory; returns null
 * when that type has no entry.
 */
package com.calverex.scene.core.tool

import com.calverex.scene.core.model.ICondition
import com.calverex.scene.core.protocol.b.IBuilder
import com.calverex.scene.core.protocol.factory.LinkageRuleFactory

/**
 *
 * @Description 工作流-条件-构造工具类
 */
object ConditionTool {
    fun create(factory: LinkageRuleFactory, type: String, builder: IBuilder): ICondition?{
        return factory.getConditionFactory().getByType(type)?.create(builder)
    }
}
