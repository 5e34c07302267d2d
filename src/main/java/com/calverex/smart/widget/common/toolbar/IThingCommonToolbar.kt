/*
 * Contract for the common toolbar, which has a title, a background, a divider line and left and
 * right action views built from ToolbarBean. Mutators return the ThingCommonToolbar so calls can
 * be chained. getLeftAction and getRightAction find views by their position in each side.
 */
package com.calverex.smart.widget.common.toolbar

import android.view.View

import androidx.appcompat.widget.Toolbar

import com.calverex.smart.widget.common.toolbar.bean.ToolbarBean

interface IThingCommonToolbar {
    
    fun getToolbar(): Toolbar?

    fun removeAllLeftActions(): ThingCommonToolbar

    fun removeAllRightActions(): ThingCommonToolbar

    fun addBackAction(listener: View.OnClickListener): ThingCommonToolbar

    fun addLeftAction(action: ToolbarBean): ThingCommonToolbar

    fun addRightAction(action: ToolbarBean): ThingCommonToolbar

    fun getLeftAction(index: Int): View?

    fun getRightAction(index: Int): View?

    fun setTitle(title: Int): ThingCommonToolbar

    fun setTitle(title: String): ThingCommonToolbar

    fun setToolbarBackgroundColor(color: Int): ThingCommonToolbar

    fun hideTitleBarLine(): ThingCommonToolbar

}
