/*
 * Shows UserRoomBean entries as rows of text in a RecyclerView and reports a tap on a row's text
 * to the AdapterCallback, passing that row's bean. The adapter keeps its own list, which
 * setDataSource refills and redraws in full. The callback is read only when the tap happens, so it
 * may be set before or after the data arrives.
 */
package com.solleza.comfyer.family.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.family.databinding.ItemAddRoomLayoutBinding
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.data.bean.UserRoomBean

class AddRoomSelectAdapter(context: Context?) : RecyclerView.Adapter<AddRoomSelectAdapter.MyHolder>() {

    private var mInflater: LayoutInflater = LayoutInflater.from(context)

    private var dataLists: ArrayList<UserRoomBean>? = ArrayList()
    private var callback: AdapterCallback<UserRoomBean>? = null

    inner class MyHolder(binding: ItemAddRoomLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        var mBinding: ItemAddRoomLayoutBinding = binding
    }

    override fun getItemCount(): Int {
        return dataLists?.size ?: 0
    }

    fun setCallback(callback: AdapterCallback<UserRoomBean>?) {
        this.callback = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataSource(list: ArrayList<UserRoomBean>?) {
        // A null list is ignored and the current rows stay; an empty list clears every row.
        if (list == null) {
            return
        }
        dataLists?.clear()
        dataLists?.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = dataLists?.get(position)?:return
        holder.mBinding.textAddRoom.text = bean.name
        // The listener captures this position's bean and is replaced on each bind, so a reused row
        // reports the room it now shows.
        holder.mBinding.textAddRoom.setOnClickListener {
            callback?.onItemClick(bean)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = ItemAddRoomLayoutBinding.inflate(mInflater,parent,false)
        return MyHolder(binding)
    }
}
