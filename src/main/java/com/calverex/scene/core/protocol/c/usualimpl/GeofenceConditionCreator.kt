/*
 * Condition creator under the key "geofence": create calls builder.build() and returns it when it
 * is an ICondition, otherwise null; verify passes the condition to the supplied checker and
 * returns its result as is.
 */
package com.calverex.scene.core.protocol.c.usualimpl

import com.calverex.scene.core.model.ICondition
import com.calverex.scene.core.protocol.b.IBuilder
import com.calverex.scene.core.protocol.c.IConditionCreator
import com.calverex.scene.core.protocol.v.IChecker

/**
 * @Description 定位围栏条件构建器
 */
class GeofenceConditionCreator : IConditionCreator {
    override fun type(): String {
        return "geofence"
    }

    override fun <T : ICondition> verify(checker: IChecker<T>, condition: T): Any {
        return checker.check(condition)
    }

    override fun create(builder: IBuilder): ICondition? {
        return builder.build() as? ICondition
    }
}
