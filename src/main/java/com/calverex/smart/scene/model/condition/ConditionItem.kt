/*
 * Describes one selectable scene condition by resource ids and an integer type, plus mutable
 * extension data and entity sub IDs.
 */
package com.calverex.smart.scene.model.condition

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.calverex.smart.scene.model.ext.ExtendItem

@Keep
data class ConditionItem(
    @StringRes
    val conditionIcon: Int,
    @StringRes
    val conditionName: Int,
    @StringRes
    val conditionHint: Int,
    val type: Int,
    val disable : Boolean = false
) {

    var extendItem: ExtendItem? = null

    /**
     * 实体子ID
     * 从网关接口获取所有实体列表，然后过滤这个字段，可能存在多个subIds，用'|'分割
     */
    var subIds: String? = null

    /**
     * Assigns subIds after delegating; like extendItem, subIds is a body property, so equals,
     * hashCode and copy ignore it.
     */
    constructor(
        @StringRes
        conditionIcon: Int,
        @StringRes
        conditionName: Int,
        @StringRes
        conditionHint: Int,
        type: Int,
        disable : Boolean = false,
        subIds: String? = null
    ) : this(conditionIcon, conditionName, conditionHint, type, disable) {
        this.subIds = subIds
    }

}
