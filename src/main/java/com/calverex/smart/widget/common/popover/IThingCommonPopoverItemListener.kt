package com.calverex.smart.widget.common.popover

/**
 * Receives both the index and the option text, so callers need not keep their own copy of the
 * list.
 */
interface IThingCommonPopoverItemListener {
    /**
     * Called when an item is clicked.
     *
     * @param index the position of the clicked item
     * @param option the option of the clicked item
     */
    fun onItemClick(index: Int,option:String)

}
