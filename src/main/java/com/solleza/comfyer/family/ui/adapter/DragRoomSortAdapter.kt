/*
 * Backs a RecyclerView of rooms that can be reordered by drag and deleted, and keeps two lists.
 * dataLists is what the rows show, and moveItem, addData, upData and setDataSource change it.
 * sourDatas starts as a copy of the same constructor list, and only delData trims it afterwards.
 * Both are filled by copying, so later edits do not touch the list the caller passed in.
 * isChangeDrag turns true after any move or any successful delete, and nothing here resets it. Row
 * taps go out through the AdapterCallback as codes -1, -2 or -3 together with the room, not as a
 * row position.
 */
package com.solleza.comfyer.family.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.family.databinding.ItemDragRoomLayoutBinding
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.data.bean.UserRoomBean
import com.solleza.hw.res.R
import java.util.Collections

/**
 * showDragHandlerView switches every row between edit mode, which shows the delete button and drag
 * handle, and view mode, which shows the device count and puts the add-room entry on the last row.
 */
class DragRoomSortAdapter(
    private val mContext: Context?,
    list: ArrayList<UserRoomBean>,
    private val showDragHandlerView: Boolean = false
) : RecyclerView.Adapter<DragRoomSortAdapter.MyHolder>() {

    private var dataLists: ArrayList<UserRoomBean>? = ArrayList()
    /**
     * addData, moveItem, upData and setDataSource leave this list alone, so getData returns the
     * starting order minus any deleted rooms.
     */
    private var sourDatas: ArrayList<UserRoomBean>? = ArrayList()
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    private var callback: AdapterCallback<UserRoomBean>? = null
    private var isChangeDrag = false

    init {
        dataLists?.clear()
        dataLists?.addAll(list)

        sourDatas?.clear()
        sourDatas?.addAll(list)
    }

    fun setCallback(callback: AdapterCallback<UserRoomBean>?) {
        this.callback = callback
    }

    fun getChangeDrag(): Boolean {
        return isChangeDrag
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(roomBean: UserRoomBean) {
        dataLists?.add(roomBean)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun delData(roomId: Long) {
        // forEachIndexed keeps overwriting pos, so if two rooms share an id the last one is
        // removed.
        var pos = -1
        dataLists?.forEachIndexed { index, roomBean ->
            if (roomBean.roomId == roomId) {
                pos = index
            }
        }
        if (pos > -1) {
            isChangeDrag = true
            dataLists?.removeAt(pos)
            notifyDataSetChanged()
        }

        // The snapshot is searched on its own because, after drags, the same room can sit at a
        // different index there than in dataLists.
        pos = -1
        sourDatas?.forEachIndexed { index, roomBean ->
            if (roomBean.roomId == roomId) {
                pos = index
            }
        }
        if (pos > -1) {
            sourDatas?.removeAt(pos)
        }
    }

    override fun getItemCount(): Int {
        return dataLists?.size ?: 0
    }

    /**
     * Returns the snapshot list itself rather than a copy, so the caller's edits change the
     * adapter's state.
     */
    fun getData(): ArrayList<UserRoomBean> {
        return sourDatas ?: ArrayList()
    }

    fun getIDList(): ArrayList<Long> {
        val list = ArrayList<Long>()
        dataLists?.forEach {
            list.add(it.roomId)
        }
        return list
    }

    /**
     * Returns the displayed list in its current, possibly dragged, order.
     */
    fun getSourceData(): ArrayList<UserRoomBean> {
        return dataLists ?: ArrayList()
    }

    fun moveItem(from: Int, to: Int) {
        isChangeDrag = true
        // Moves the item one slot at a time: moving from 1 to 3 swaps (1,2) then (2,3), so the
        // item lands at 3 and the rows in between move up one, which is what notifyItemMoved
        // reports to the view.
        if (from < to) {
            for (i in from until to) {
                dataLists?.let {
                    Collections.swap(it, i, i + 1)
                }
            }
        } else {
            // Moving toward the top mirrors this: moving from 3 to 1 swaps (3,2) then (2,1).
            for (i in from downTo to + 1) {
                dataLists?.let {
                    Collections.swap(it, i, i - 1)
                }
            }
        }
        notifyItemMoved(from, to)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataSource(list: ArrayList<UserRoomBean>?) {
        if (list != null) {
            dataLists?.clear()
            dataLists?.addAll(list)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun upData(roomBean: UserRoomBean) {
        // Only the first matching room is replaced, and the whole list is redrawn even when no
        // room matches.
        var index = dataLists?.indexOfFirst {
            it.roomId == roomBean.roomId
        } ?: -1

        if (index != -1) {
            dataLists?.set(index, roomBean)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = dataLists?.get(position) ?: return

        holder.mBinding.tvDelRoom.isVisible = showDragHandlerView

        holder.mBinding.tvRoomDragHandle.isVisible = showDragHandlerView

        holder.mBinding.tvRoomDevCount.isVisible = !showDragHandlerView

        // In view mode the last row hides its divider with INVISIBLE, which keeps its space, and
        // shows the add-room entry; every other row sets both back, because holders are reused.
        if (!showDragHandlerView && position == itemCount - 1) {
            holder.mBinding.roomBottomLine.visibility = View.INVISIBLE
            holder.mBinding.layoutAddRoom.isVisible = true
        } else {
            holder.mBinding.roomBottomLine.isVisible = true
            holder.mBinding.layoutAddRoom.isVisible = false
        }

        // Code -3 asks the callback to delete the room stored in the tag.
        holder.mBinding.tvDelRoom.tag = bean
        holder.mBinding.tvDelRoom.setOnClickListener {
            callback?.onItemClick(-3, it.tag as UserRoomBean)
        }

        // Code -1 asks for a new room; this entry is visible only on the last row in view mode.
        holder.mBinding.layoutAddRoom.setOnClickListener {
            callback?.onItemClick(-1, bean)
        }

        holder.mBinding.tvRoomDevCount.tag = bean
        // Tapping the device count, the name or the info frame all send -2 with the row's room.
        holder.mBinding.tvRoomDevCount.setOnClickListener {
            val tagBean = it.tag as UserRoomBean
            callback?.onItemClick(-2, tagBean)
        }
        // A count of zero or less shows empty text instead of the formatted device string.
        holder.mBinding.tvRoomDevCount.text = if (bean.devCount <= 0) {
            ""
        } else mContext?.getString(R.string.lots_equipment, bean.devCount)

        holder.mBinding.tvRoomName.text = bean.name
        holder.mBinding.tvRoomName.tag = bean
        holder.mBinding.tvRoomName.setOnClickListener {
            val tagBean = it.tag as UserRoomBean
            callback?.onItemClick(-2, tagBean)
        }

        holder.mBinding.frameDevInfo.tag = bean
        holder.mBinding.frameDevInfo.setOnClickListener {
            val tagBean = it.tag as UserRoomBean
            callback?.onItemClick(-2, tagBean)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val mBinding = ItemDragRoomLayoutBinding.inflate(mInflater, parent, false)
        return MyHolder(mBinding)
    }

    inner class MyHolder(var mBinding: ItemDragRoomLayoutBinding) : RecyclerView.ViewHolder(mBinding.root)
}
