/*
 * Creator under the key "linkage": create returns builder.build() when it is an IAction and null
 * otherwise; verify returns the given checker's result for the action.
 */
package com.calverex.scene.core.protocol.c.usualimpl

import com.calverex.scene.core.model.IAction
import com.calverex.scene.core.protocol.b.IBuilder
import com.calverex.scene.core.protocol.c.IActionCreator
import com.calverex.scene.core.protocol.v.IChecker

class LinkageRuleActionCreator : IActionCreator {
    override fun type() = "linkage"

    override fun <T : IAction> verify(checker: IChecker<T>, action: T): Any {
        return checker.check(action)
    }

    override fun create(builder: IBuilder): IAction? {
        return builder.build() as? IAction
    }
}
