/*
 * Contract to register action creators and fetch one by type, nullable.
 */
package com.calverex.scene.core.protocol.factory

import com.calverex.scene.core.protocol.c.IActionCreator

interface ActionFactory {
    fun getByType(type: String): IActionCreator?
    fun addActionCreator(ac: IActionCreator)
}
