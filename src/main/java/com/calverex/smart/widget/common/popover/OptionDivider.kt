/*
 * Draws a one-line divider below each visible list item except the last, running from the item's
 * option text to the list's end padding.
 */
package com.calverex.smart.widget.common.popover

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.uicommoncomponents.R

class OptionDivider(context: Context) : RecyclerView.ItemDecoration() {
    private val drawable = ColorDrawable(
        ContextCompat.getColor(context, R.color.thing_theme_color_b4_n7)
    )
    private val dividerHeight =
        context.resources.getDimensionPixelSize(R.dimen.thing_common_line_dip)
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // With no adapter there is no item count to find the last row, so nothing is drawn.
        val adapter = parent.adapter ?: return
        // -1 marks left as not yet measured; it is then taken once from the first child and reused
        // for every divider.
        var left = -1
        for (view in parent.children) {
            val position = parent.getChildAdapterPosition(view)
            // Returning rather than skipping ends drawing for all later children as well, so the
            // last item and anything after an unplaced child get no line.
            if (position == RecyclerView.NO_POSITION || position == adapter.itemCount - 1) {
                return
            }
            // Aligns the divider's start with the tv_option view's left edge, so the line begins
            // under the option text.
            if (left == -1) left = view.findViewById<View>(R.id.tv_option).left
            val top = view.bottom
            // For a 1080 px list with 32 px end padding the line ends at 1048, and it spans
            // dividerHeight pixels below the item's bottom.
            val right = parent.width - parent.paddingEnd
            drawable.bounds = Rect(left, top, right, top + dividerHeight)
            drawable.draw(c)
        }
    }
}
