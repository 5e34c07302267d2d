/*
 * Action creator under the key "device": create returns builder.build() cast to IAction, or null
 * when the built object is not one; verify returns the checker's result unchanged.
 */
package com.calverex.scene.core.protocol.c.usualimpl

import com.calverex.scene.core.model.IAction
import com.calverex.scene.core.protocol.b.IBuilder
import com.calverex.scene.core.protocol.c.IActionCreator
import com.calverex.scene.core.protocol.v.IChecker

class DeviceActionCreator : IActionCreator {
    override fun type(): String {
        return "device"
    }

    override fun <T : IAction> verify(checker: IChecker<T>, action: T): Any {
        return checker.check(action)
    }

    override fun create(builder: IBuilder): IAction? {
        return builder.build() as? IAction
    }
}
