package com.calverex.smart.widget.common.action_sheet.api

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Callers set the content properties before calling show; a custom adapter and a custom title view
 * take the place of the plain options and title.
 */
interface IThingCommonActionSheet {

    /**
     * Whether the option items are all upper case.
     */
    var isOptionsAllCaps: Boolean

    /**
     * The label displayed in each option.
     */
    var options: List<CharSequence>

    /**
     * A custom adapter for options.
     */
    var customOptionsAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?

    /**
     * The title of ActionSheet
     */
    var title: CharSequence?

    /**
     * A custom view of title
     */
    var titleView: View?

    /**
     * The label of cancel button.
     */
    var cancelButtonText: CharSequence?

    /**
     * Show the action sheet.
     */
    fun show()

    /**
     * Hide the action sheet.
     */
    fun cancel()

    /**
     * Sets the callback to be invoked when select an option
     */
    var onSelectListener: OnSelectListener?

    /**
     * Sets the callback to be invoked when cancel button is clicked
     */
    var onCancelListener: OnCancelListener?

    /**
     * The callback to be invoked when select an option
     */
    interface OnSelectListener {

        // Invoked with the position of the chosen option and its label, so a caller can switch on
        // either without keeping its own copy of the list.
        fun onSelect(actionSheet: IThingCommonActionSheet, index: Int, option: CharSequence)
    }

    /**
     * The callback to be invoked when cancel button is clicked
     */
    interface OnCancelListener {

        /**
         * Receives the sheet itself, letting one listener serve several sheets and tell them
         * apart.
         */
        fun onCancel(actionSheet: IThingCommonActionSheet)
    }
}
