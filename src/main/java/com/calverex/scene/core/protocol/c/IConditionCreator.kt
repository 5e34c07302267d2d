package com.calverex.scene.core.protocol.c

import com.calverex.scene.core.model.ICondition
import com.calverex.scene.core.protocol.v.IChecker

/**
 * @des 工厂协议层对象 只做触发创建操作
 */
interface IConditionCreator : ICreator<ICondition> {

    /**
     * 对指定对象进行规则校验
     */
    fun <T : ICondition> verify(checker: IChecker<T>, condition: T): Any
}
