/*
 * Shows a single-choice list of setting options whose labels come from string resource ids.
 * Tapping an option stores its position in selectIdx, sets isSelect true only for that bean and
 * redraws the list. onBindViewHolder then copies each bean's flag onto the text view's selected
 * state.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.PpwSettingItemBinding
import com.solleza.hw.data.bean.PpWItemBean

class PpWSettingAdapter(ctx: Context) : RecyclerView.Adapter<PpWSettingAdapter.MyHolder>(), View.OnClickListener {

    private val dataList = arrayListOf<PpWItemBean>()
    private lateinit var mInflater: LayoutInflater
    /**
     * Stays -1 until the first tap, and setDataSource does not reset it.
     */
    var selectIdx = -1

    init {
        mInflater = LayoutInflater.from(ctx)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.tv_ppw_setting_item -> {
                    // The tag is the position written in onBindViewHolder.
                    selectIdx = it.tag as Int
                    dataList.forEachIndexed { index, ppWItemBean ->
                        ppWItemBean.isSelect = selectIdx == index
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    fun setDataSource(list: ArrayList<PpWItemBean>?) {
        dataList.clear()
        if (list?.isNotEmpty() == true) dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // A txtId of 0 skips setText, leaving the view's current text in place.
        if (dataList[position].txtId != 0) {
            holder.mBinding?.itemText?.setText(dataList[position].txtId)
        }
        holder.mBinding?.itemText?.setOnClickListener(this)
        holder.mBinding?.itemText?.isSelected = dataList[position].isSelect
        holder.mBinding?.itemText?.tag = position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = PpwSettingItemBinding.inflate(mInflater, parent, false)
        return MyHolder(binding)
    }


    /**
     * mBinding stays null for any other binding type, and the safe calls in onBindViewHolder then
     * update nothing.
     */
    inner class MyHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        var mBinding: PpwSettingItemBinding? = null

        init {
            if (binding is PpwSettingItemBinding) {
                mBinding = binding
            }
        }
    }
}
