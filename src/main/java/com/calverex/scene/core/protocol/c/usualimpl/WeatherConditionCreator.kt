/*
 * Condition creator under the key "meteorology": create returns builder.build() when it is an
 * ICondition, else null; verify hands the condition to the checker and returns its result.
 */
package com.calverex.scene.core.protocol.c.usualimpl

import com.calverex.scene.core.model.ICondition
import com.calverex.scene.core.protocol.b.IBuilder
import com.calverex.scene.core.protocol.c.IConditionCreator
import com.calverex.scene.core.protocol.v.IChecker

class WeatherConditionCreator : IConditionCreator {
    override fun type(): String {
        return "meteorology"
    }

    override fun <T : ICondition> verify(checker: IChecker<T>, condition: T): Any {
        return checker.check(condition)
    }

    override fun create(builder: IBuilder): ICondition? {
        return builder.build() as? ICondition
    }
}
