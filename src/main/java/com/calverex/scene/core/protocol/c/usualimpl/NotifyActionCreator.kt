/*
 * Creator under the key "notifier": create keeps builder.build() only as an IAction, else null;
 * verify is a single expression returning the checker's result.
 */
package com.calverex.scene.core.protocol.c.usualimpl

import com.calverex.scene.core.model.IAction
import com.calverex.scene.core.protocol.b.IBuilder
import com.calverex.scene.core.protocol.c.IActionCreator
import com.calverex.scene.core.protocol.v.IChecker

class NotifyActionCreator : IActionCreator {
    override fun type() = "notifier"

    override fun <T : IAction> verify(checker: IChecker<T>, action: T) = checker.check(action)

    override fun create(builder: IBuilder): IAction? {
        return builder.build() as? IAction
    }
}
