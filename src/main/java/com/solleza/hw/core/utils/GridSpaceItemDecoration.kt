package com.solleza.hw.core.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps for a grid of [spanCount] columns: [rowSpacing] px between rows, [columnSpacing] px
 * between columns, none at the outer edges. Each item takes an equal share of the column gaps so
 * all columns keep the same width.
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val rowSpacing: Int,
    private val columnSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Items being removed have no position; their offsets are left as they are.
        if (position == RecyclerView.NO_POSITION) return
        // Assumes every item takes exactly one span.
        val column = position % spanCount
        // e.g. 3 columns and 30 px: left/right are 0/20, 10/10, 20/0, so every gap is 30.
        outRect.left = column * columnSpacing / spanCount
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount
        // The first row gets no top gap.
        if (position >= spanCount) {
            outRect.top = rowSpacing
        }
    }
}
