/*
 * Condition creator that shares the key "device" with DeviceActionCreator: create returns
 * builder.build() as an ICondition, or null on any other type; verify hands the condition to the
 * checker.
 */
package com.calverex.scene.core.protocol.c.usualimpl

import com.calverex.scene.core.model.ICondition
import com.calverex.scene.core.protocol.b.IBuilder
import com.calverex.scene.core.protocol.c.IConditionCreator
import com.calverex.scene.core.protocol.v.IChecker

class DeviceConditionCreator : IConditionCreator {
    override fun type(): String {
        return "device"
    }

    override fun <T : ICondition> verify(checker: IChecker<T>, condition: T): Any {
        return checker.check(condition)
    }

    override fun create(builder: IBuilder): ICondition? {
        return builder.build() as? ICondition
    }

}
