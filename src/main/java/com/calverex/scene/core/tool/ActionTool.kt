/*
 * Builds an IAction by looking up the type in the factory's action factory; returns null when that
 * type has no entry.
 */
package com.calverex.scene.core.tool

import com.calverex.scene.core.model.IAction
import com.calverex.scene.core.protocol.b.IBuilder
import com.calverex.scene.core.protocol.factory.LinkageRuleFactory

/**
 *
 * @Description 工作流-执行器-构造工具类
 */
object ActionTool {
    fun create(factory: LinkageRuleFactory, type: String, builder: IBuilder): IAction?{
        return factory.getActionFactory().getByType(type)?.create(builder)
    }
}
