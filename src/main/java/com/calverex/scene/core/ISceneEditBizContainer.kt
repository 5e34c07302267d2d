/*
 * Declares the editing API on top of the scene business container. Callers pass a Context along
 * with a whole rule, or the lists of conditions or actions, to update.
 */
package com.calverex.scene.core

import android.content.Context

import com.calverex.scene.core.model.IAction
import com.calverex.scene.core.model.ICondition
import com.calverex.scene.core.model.ILinkageRule

/**
 * Scenario editing business package API.
 *
 **/
interface ISceneEditBizContainer : ISceneBizContainer {
    fun <T : ILinkageRule> updateEditScene(context: Context, scene: T)
    /**
     * index defaults to null in both list updates, so callers may leave it out.
     */
    fun <T : ICondition> updateEditSceneConditions(context: Context, conditions: List<T>, index: Int? = null)
    fun <T : IAction> updateEditSceneActions(context: Context, actions: List<T>, index: Int? = null)
}
