/*
 * Shows rooms as selectable rows and keeps each room's sel flag as its selection state.
 * setDataSource replaces the rows and addDataSource appends one. Tapping a row flips that bean's
 * sel and redraws only that row. getCurrentListDatas then reads the flags back and returns the
 * names of the selected rooms.
 */
package com.solleza.comfyer.family.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solleza.comfyer.family.databinding.ItemFamilyRoomLayoutBinding
import com.solleza.hw.data.bean.UserRoomBean

import java.util.ArrayList

class FamilySelectRoomAdapter(context: Context?) :
    RecyclerView.Adapter<FamilySelectRoomAdapter.MyHolder>() {
    private var mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts empty because the constructor takes no list. The sel flags are toggled on the stored
     * beans, which are the same objects the caller passed in.
     */
    private var dataLists: ArrayList<UserRoomBean>? = ArrayList()

    override fun getItemCount(): Int = dataLists?.size ?: 0

    inner class MyHolder(binding: ItemFamilyRoomLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        var mBinding = binding
    }

    /**
     * A null list is ignored; otherwise every row is replaced.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDataSource(list: ArrayList<UserRoomBean>?) {
        if (list != null) {
            this.dataLists?.clear()
            this.dataLists?.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Appends at the end and redraws all rows; a null bean is ignored.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun addDataSource(bean: UserRoomBean?) {
        if (bean != null) {
            this.dataLists?.add(bean)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = dataLists?.get(position)
        if (bean != null) {
            holder.mBinding.roomTypeTitle.text = bean.name
            holder.mBinding.imgRoomSelector.isSelected = bean.sel
            // Refreshed on every bind, so a recycled view reports the position it currently shows.
            holder.mBinding.rootLayout.setTag(position)
            // Toggles the selection of the tapped room; the position is carried in the view tag
            holder.mBinding.rootLayout.setOnClickListener {
                val pos = it.tag as Int
                val sel = dataLists?.get(pos)?.sel ?: false
                dataLists?.get(pos)?.sel = !sel
                notifyItemChanged(pos)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val itemBinding = ItemFamilyRoomLayoutBinding.inflate(mInflater, parent, false)
        return MyHolder(itemBinding)
    }


    /**
     * Walks the rows in order and keeps the names whose sel is true. For example, rooms A
     * (selected), B and C (selected) give ["A", "C"]. With no rows or none selected, the result is
     * an empty list rather than null.
     */
    fun getCurrentListDatas(): MutableList<String>? {
        val tempList = arrayListOf<String>()

        this.dataLists?.let {
            it.forEach { bean ->
                if (bean.sel){
                    tempList.add(bean.name.toString())
                }
            }
        }

        return tempList
    }


}
