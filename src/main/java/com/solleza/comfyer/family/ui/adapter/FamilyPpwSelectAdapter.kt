/*
 * Shows a list of homes as rows, each with a name and a check mark that is visible only when that
 * home's isSelect flag is set. Rows are copied in at construction or through setDataSource. A tap
 * on a row passes its position and bean to the callback set through setCallback. The adapter reads
 * isSelect but never changes it, so the receiver must update the beans and call setDataSource
 * again to move the check mark.
 */
package com.solleza.comfyer.family.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solleza.comfyer.family.databinding.ItemFamilySelectBinding
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.data.bean.UserHomeBean

import java.util.ArrayList

class FamilyPpwSelectAdapter(context: Context?, list: ArrayList<UserHomeBean>?) :
    RecyclerView.Adapter<FamilyPpwSelectAdapter.MyHolder>() {

    private var mInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Holds the adapter's own copy of the row references, so later edits to the caller's list show
     * only after setDataSource.
     */
    private var dataLists: ArrayList<UserHomeBean>? = ArrayList()
    /**
     * Stays null until setCallback is called, and taps before that do nothing.
     */
    private var callback: AdapterCallback<UserHomeBean>? = null

    override fun getItemCount(): Int = dataLists?.size ?: 0

    init {
        if (list != null) {
            this.dataLists?.clear()
            this.dataLists?.addAll(list)
        }

    }

    inner class MyHolder(binding: ItemFamilySelectBinding) : RecyclerView.ViewHolder(binding.root) {
        var mBinding = binding
    }

    fun setCallback(callback: AdapterCallback<UserHomeBean>?){
        this.callback = callback
    }

    /**
     * Clears first, so a null or empty list empties the display; it then redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDataSource(list: ArrayList<UserHomeBean>?) {
        this.dataLists?.clear()
        if (list != null) {
            this.dataLists?.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = dataLists?.get(position)
        if (bean != null) {
            holder.mBinding.tvFamilyName.text = bean.name
            holder.mBinding.imgFamilySelect.visibility = if (bean.isSelect) View.VISIBLE else View.GONE

            // The position is the one captured when this row was last bound.
            holder.mBinding.rootLayout.setOnClickListener {
                callback?.onItemClick(position, bean)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val itemBinding = ItemFamilySelectBinding.inflate(mInflater, parent, false)
        return MyHolder(itemBinding)
    }
}
