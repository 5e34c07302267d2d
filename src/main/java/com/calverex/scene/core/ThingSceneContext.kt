package com.calverex.scene.core

import android.content.Context
import android.os.Bundle

/**
 *  Business context. Container is the specific business package realization object.
 *
 **/
open class ThingSceneContext(
    val ctx: Context,
    private val env: Int,
    private val bundle: Bundle?,
    override val needOutputs: Boolean,
    override val container: ISceneBizContainer,
) : ContainerHolder, ISceneContext {
    /**
     * Returns the env value given to the constructor unchanged.
     */
    override fun env(): Int = env
    /**
     * Returns the constructor bundle as given, which may be null.
     */
    override fun inputs(): Bundle? = bundle
}
