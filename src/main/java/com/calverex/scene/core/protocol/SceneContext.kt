/*
 * Run context of a scene: an integer environment code plus optional Android Bundle inputs.
 */
package com.calverex.scene.core.protocol

import android.os.Bundle

/**
 * scene run context
 *
 */
interface SceneContext {

    fun env(): Int

    fun inputs(): Bundle?
}
