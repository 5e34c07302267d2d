/*
 * Lists role management entries as read-only rows of title and description, with no click
 * handling. Entries are copied into the adapter's own list at construction or through
 * setDataSource, and each bind reads the entry at the row's position.
 */
package com.solleza.comfyer.family.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solleza.comfyer.family.databinding.ItemRoleManageInfoBinding
import com.solleza.hw.data.bean.UserManageInfo

import java.util.ArrayList

class FamilyRoleManageInfoAdapter(context: Context?, list: ArrayList<UserManageInfo>?) :
    RecyclerView.Adapter<FamilyRoleManageInfoAdapter.MyHolder>() {

    /**
     * Built once from the constructor's context and reused for every row inflated in
     * onCreateViewHolder.
     */
    private var mInflater: LayoutInflater = LayoutInflater.from(context)
    private var dataLists: ArrayList<UserManageInfo>? = ArrayList()

    override fun getItemCount(): Int = dataLists?.size ?: 0

    init {
        if (list != null) {
            this.dataLists?.clear()
            this.dataLists?.addAll(list)
        }

    }

    inner class MyHolder(binding: ItemRoleManageInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        var mBinding = binding
    }

    /**
     * A null list is ignored, so the current rows stay and no redraw happens. A non-null list
     * replaces all rows, so an empty list clears the display.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDataSource(list: ArrayList<UserManageInfo>?) {
        if (list != null) {
            this.dataLists?.clear()
            this.dataLists?.addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Relies on RecyclerView asking only for positions below getItemCount.
        val info = dataLists?.get(position)
        if (info != null) {
            holder.mBinding.infoTitle.text = info.manageTitle
            holder.mBinding.infoDes.text = info.manageDes
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val itemBinding = ItemRoleManageInfoBinding.inflate(mInflater, parent, false)
        return MyHolder(itemBinding)
    }
}
