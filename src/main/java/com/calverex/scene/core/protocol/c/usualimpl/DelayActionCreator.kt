/*
 * Creator under the key "delay": create runs builder.build() and returns the result when it is an
 * IAction, else null; verify returns whatever the given checker reports.
 */
package com.calverex.scene.core.protocol.c.usualimpl

import com.calverex.scene.core.model.IAction
import com.calverex.scene.core.protocol.b.IBuilder
import com.calverex.scene.core.protocol.c.IActionCreator
import com.calverex.scene.core.protocol.v.IChecker

class DelayActionCreator : IActionCreator {
    override fun type() = "delay"

    override fun <T : IAction> verify(checker: IChecker<T>, action: T): Any {
        return checker.check(action)
    }

    override fun create(builder: IBuilder): IAction? {
        return builder.build() as? IAction
    }
}
