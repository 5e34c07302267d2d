/*
 * Condition creator under the key "timer": create casts builder.build() to ICondition with a safe
 * cast, so any other type gives null; verify returns the checker's result.
 */
package com.calverex.scene.core.protocol.c.usualimpl

import com.calverex.scene.core.model.ICondition
import com.calverex.scene.core.protocol.b.IBuilder
import com.calverex.scene.core.protocol.c.IConditionCreator
import com.calverex.scene.core.protocol.v.IChecker

class TimingConditionCreator : IConditionCreator {
    override fun type(): String {
        return "timer"
    }

    override fun <T : ICondition> verify(checker: IChecker<T>, condition: T): Any {
        return checker.check(condition)
    }

    override fun create(builder: IBuilder): ICondition? {
        return builder.build() as? ICondition
    }
}
