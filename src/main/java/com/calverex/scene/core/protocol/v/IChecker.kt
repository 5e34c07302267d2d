/*
 * Generic contract that checks a model and returns an untyped result.
 */
package com.calverex.scene.core.protocol.v

interface IChecker<T> {
    fun check(model: T): Any
}
