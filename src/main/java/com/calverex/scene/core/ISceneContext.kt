package com.calverex.scene.core

import android.os.Bundle

/**
 * Business context. The container is the specific business package implementation object.
 * Types can be defined in business.
 *
 **/
interface ISceneContext {
    /**
     * environment type
     */
    fun env(): Int

    /**
     * Part of the context contract; implementations supply it, and ThingSceneContext takes it from
     * its constructor.
     */
    val needOutputs: Boolean

    /**
     * May be null, so callers must handle a context that carries no inputs.
     */
    fun inputs(): Bundle?
}
