/*
 * Each setter of the action builder returns a T that the caller chooses, so chained calls keep the
 * concrete builder type.
 */
package com.calverex.scene.core.protocol.b

/**
 * 动作构造
 *
 */
interface IActionBuilder : IBuilder {

    fun <T : IActionBuilder> setExecutorProperty(executorProperty: MutableMap<String, Any>?): T

    fun <T : IActionBuilder> setExtraProperty(extraProperty: MutableMap<String, Any>?): T
}
