/*
 * A RecyclerView adapter that renders each popover option as a row with an optional icon and a
 * text label, and reports clicks as a position and a name. The owning popover pushes options, icon
 * visibility and the click listener in through setters, and every data change triggers a full
 * notifyDataSetChanged. An option whose icon is a label icon can also restyle its row's text size
 * and text color, and the text subtype can also set bold weight.
 */
package com.calverex.smart.widget.common.popover

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.ThingImageView
import com.calverex.smart.widget.common.popover.option.ThingCommonPopoverOption
import com.calverex.smart.widget.common.popover.option.text.IThingCommonPopoverOptionLabelIcon
import com.calverex.smart.widget.common.popover.option.text.IThingCommonPopoverOptionLabelTextIcon

/**
 * 快捷弹窗 adapter
 */

class ThingCommonPopoverAdapter :
    RecyclerView.Adapter<ThingCommonPopoverAdapter.ThingCommonPopoverViewHolder>() {

    private var isShowCpIcon = true
    fun isShowCpIcon() = isShowCpIcon

    private var mOptions: List<ThingCommonPopoverOption> = emptyList()
    private var mCommonPopoverListener: IThingCommonPopoverItemListener? = null

    /**
     * Changes the flag without a refresh, so visible rows update only on their next bind.
     * setIconVisible does refresh.
     */
    fun setShowCpIcon(showCpIcon: Boolean) {
        isShowCpIcon = showCpIcon
    }

    fun setIconVisible(isShow: Boolean) {
        isShowCpIcon = isShow
        if (mOptions.isEmpty()) return
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: IThingCommonPopoverItemListener?) {
        this.mCommonPopoverListener = listener
    }

    fun setOptions(options: List<ThingCommonPopoverOption>) {
        // Keeps the given list by reference rather than a copy. The popover passes its own field
        // list here.
        this.mOptions = options
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mOptions.size
    }

    override fun onBindViewHolder(holder: ThingCommonPopoverViewHolder, position: Int) {
        val item = mOptions[position]

        val selectDrawable = item.icon?.drawable
        selectDrawable?.let { holder.mIvIcon.setImageDrawable(it) }
        holder.mIvIcon.visibility = if (isShowCpIcon) View.VISIBLE else View.GONE
        // Overrides the line above, so the icon shows only when the flag is on and the option has
        // a drawable. For example, with the flag on and a null drawable the icon is GONE. The
        // holder's previous image is hidden, not cleared.
        holder.mIvIcon.visibility = if (selectDrawable == null || !isShowCpIcon) View.GONE else View.VISIBLE

        // The text size is in pixels. The text color also tints the icon with SRC_IN, which
        // replaces the icon's own colors.
        if (item.icon is IThingCommonPopoverOptionLabelIcon) {

            (item.icon as IThingCommonPopoverOptionLabelIcon).getTextSize()?.let {
                holder.mTvOption.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }

            (item.icon as IThingCommonPopoverOptionLabelIcon).getTextColor()?.let {
                holder.mTvOption.setTextColor(it)
                holder.mIvIcon.setColorFilter(it, PorterDuff.Mode.SRC_IN)
            }

            (item.icon as? IThingCommonPopoverOptionLabelTextIcon)?.getBoldStyle()?.let {
                if (it) {
                    holder.mTvOption.setTypeface(holder.mTvOption.typeface, Typeface.BOLD)
                } else {
                    holder.mTvOption.setTypeface(holder.mTvOption.typeface, Typeface.NORMAL)
                }
            }
        }

        holder.mTvOption.text = item.name

        holder.itemView.setOnClickListener {
            // Reports the position captured at bind time. A null name is reported as an empty
            // string.
            mCommonPopoverListener?.onItemClick(position, item.name.orEmpty())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThingCommonPopoverViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.thing_common_popover_item_layout, parent, false)
        return ThingCommonPopoverViewHolder(view)
    }

    inner class ThingCommonPopoverViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mIvIcon: ThingImageView = itemView.findViewById(R.id.iv_icon)
        val mTvOption: TextView = itemView.findViewById(R.id.tv_option)
    }
}
