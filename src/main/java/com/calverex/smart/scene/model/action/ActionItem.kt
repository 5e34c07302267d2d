/*
 * Describes one selectable scene action by resource ids and a type string, plus mutable extension
 * data and a disabled flag.
 */
package com.calverex.smart.scene.model.action

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.calverex.smart.scene.model.ext.ExtendItem

@Keep
data class ActionItem(
    @StringRes
    val actionIcon: Int,
    @StringRes
    val actionName: Int,
    val actionType: String,
    val isManual: Boolean = false
) {

    var extendItem: ExtendItem? = null

    var disable: Boolean = false

    /**
     * Sets disable after delegating, because disable is a body property and so is left out of
     * equals, hashCode and copy.
     */
    constructor(
        @StringRes
        actionIcon: Int,
        @StringRes
        actionName: Int,
        actionType: String,
        isManual: Boolean = false,
        disable: Boolean = false
    ) : this(actionIcon,actionName,actionType,isManual){
        this.disable = disable
    }

}
