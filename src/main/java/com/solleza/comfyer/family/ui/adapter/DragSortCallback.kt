package com.solleza.comfyer.family.ui.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets the rows of a DragRoomSortAdapter be dragged up and down; each move reorders the adapter's list.
 */
class DragSortCallback(private val adapter: DragRoomSortAdapter) : ItemTouchHelper.Callback() {

    /**
     * Only vertical drags; swipe flags 0 keep rows from being swiped away, so onSwiped stays
     * empty.
     */
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int =
        makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.moveItem(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
        // true reports the move as done; the drag continues from the target's position.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
