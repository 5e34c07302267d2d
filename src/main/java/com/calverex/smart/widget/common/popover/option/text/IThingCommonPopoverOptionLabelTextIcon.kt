package com.calverex.smart.widget.common.popover.option.text

/**
 * See [com.calverex.smart.widget.common.popover.option.text.IThingCommonPopoverOptionLabelIcon] document.
 *
 */

interface IThingCommonPopoverOptionLabelTextIcon : IThingCommonPopoverOptionLabelIcon {

    /**
     * 文本是否加粗
     *
     */
    fun getBoldStyle(): Boolean?
}
