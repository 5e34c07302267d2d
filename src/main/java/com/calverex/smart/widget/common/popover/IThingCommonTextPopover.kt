package com.calverex.smart.widget.common.popover

/**
 * 通用的文本 popOver
 *
 */
interface IThingCommonTextPopover {
    /**
     * 设置文本内容。
     */
    fun setContent(content: String?)

    /**
     * 设置【Popover】根据【View】的方位。
     */
    fun setArrowDirection(direction: Int)
}
