/*
 * Describes one toolbar action: its kind, either an icon resource or a text label, the text style
 * and the click listener. The four constructors choose between resId and text, and either take a
 * TextType or fall back to TextType.Normal.
 */
package com.calverex.smart.widget.common.toolbar.bean

import android.view.View

class ToolbarBean {
    var actionType = ToolbarActionType.Icon
    /**
     * Stays null when the object is built through a text constructor, so only one of resId and
     * text is set.
     */
    var resId: Int? = null
    var textType = TextType.Normal
    /**
     * Stays null when the object is built through a resId constructor.
     */
    var text: String? = null
    /**
     * Has no initializer, which Kotlin accepts only because every constructor assigns it.
     */
    var clickListener: View.OnClickListener

    constructor(
        actionType: ToolbarActionType,
        resId: Int,
        textType: TextType,
        clickListener: View.OnClickListener
    ) {
        this.actionType = actionType
        this.resId = resId
        this.textType = textType
        this.clickListener = clickListener
    }

    constructor(
        actionType: ToolbarActionType,
        text: String,
        textType: TextType,
        clickListener: View.OnClickListener
    ) {
        this.actionType = actionType
        this.text = text
        this.textType = textType
        this.clickListener = clickListener
    }

    /**
     * Same as the first constructor, but the text style is fixed to TextType.Normal.
     */
    constructor(
        actionType: ToolbarActionType,
        resId: Int,
        clickListener: View.OnClickListener
    ) {
        this.actionType = actionType
        this.resId = resId
        this.textType = TextType.Normal
        this.clickListener = clickListener
    }

    constructor(actionType: ToolbarActionType, text: String, clickListener: View.OnClickListener) {
        this.actionType = actionType
        this.text = text
        this.textType = TextType.Normal
        this.clickListener = clickListener
    }
}
