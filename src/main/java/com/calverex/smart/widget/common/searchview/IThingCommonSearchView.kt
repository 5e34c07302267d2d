/*
 * Adds setters to the search widget contract for top and bottom padding, the cancel click
 * listener, the edit text background color and the edit text focus listener.
 */
package com.calverex.smart.widget.common.searchview

import android.view.View
import com.calverex.smart.widget.common.searchview.api.IThingCommonSearchWidget

/**
 * General interface of the search view
 *
 */

interface IThingCommonSearchView : IThingCommonSearchWidget {
    fun setSearchPaddingTop(paddingTop: Int)
    fun setSearchPaddingBottom(paddingBottom: Int)
    fun setCancelClickListener(listener: View.OnClickListener)
    fun setSearchEditBackgroud(bgColor: Int)
    fun setEditTextFocusChangeListener(listener: View.OnFocusChangeListener)
}
