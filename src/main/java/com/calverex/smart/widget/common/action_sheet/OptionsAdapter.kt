/*
 * Shows a list of text options as full-width ThingButton rows in a RecyclerView and reports taps
 * by adapter position through onItemClickListener. The row height is worked out once when the
 * adapter is built and then reused for every inflated button.
 */
package com.calverex.smart.widget.common.action_sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.ThingThemeUtil
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.ThingButton

class OptionsAdapter(
    private val context: Context,
    private val options: List<CharSequence>,
    private val isAllCaps: Boolean = false
) : RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>() {
    /**
     * This is the theme dimension "T6.h" plus 32 dp, converted to pixels. It matches the
     * buttonHeight formula in ThingCommonActionSheet.createDialog, so option rows line up with the
     * title and cancel rows.
     */
    private val optionHeight = ThingThemeUtil.dp2px(
        context,
        ThingTheme.getDimen("T6.h") + 32f
    )

    /**
     * When this is null, taps on rows do nothing.
     */
    var onItemClickListener: ((position: Int) -> Unit)? = null

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val option = options[position]
        holder.optionView.setAllCaps(isAllCaps)
        holder.optionView.text = option
        holder.optionView.setOnClickListener {
            // The position is captured at bind time, and the caller uses it to index its own copy
            // of the options list.
            onItemClickListener?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        // The cast requires the layout's root to be a ThingButton; any other root type throws
        // ClassCastException.
        val view = LayoutInflater.from(context).inflate(
            R.layout.thing_common_actionsheet_option_button, parent, false
        ) as ThingButton
        // These params replace the inflated ones, so every row fills the parent's width and has
        // exactly optionHeight pixels.
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, optionHeight)
        return OptionViewHolder(view)
    }

    class OptionViewHolder(
        val optionView: ThingButton
    ) : RecyclerView.ViewHolder(optionView)
}
