package com.calverex.scene.core.protocol.c

import com.calverex.scene.core.model.IAction
import com.calverex.scene.core.protocol.v.IChecker

/**
 * @des 工厂协议层对象 只做触发创建操作
 */
interface IActionCreator : ICreator<IAction> {
    /**
     * 对指定对象进行规则校验
     */
    fun <T : IAction> verify(checker: IChecker<T>, action: T): Any
}
