/*
 * Shows a list of TimezoneBean names in which one row can be chosen, tracked both by each bean's
 * isSelect flag and by selectBean. Every row carries its position as a tag and uses the adapter
 * itself as its click listener. A click rewrites isSelect across the whole list and redraws, and
 * getSelectTimezone returns the bean picked by the last click.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.TimezoneItemLayoutBinding
import com.solleza.hw.data.bean.TimezoneBean

class TimezoneListAdapter(context: Context) : RecyclerView.Adapter<TimezoneListAdapter.MyHolder>(),
    View.OnClickListener {
    private lateinit var mInflater: LayoutInflater
    private val list = ArrayList<TimezoneBean>()
    private var callback: AdapterCallback<TimezoneBean>? = null
    /**
     * Set only in onClick; setDataSource leaves it as it is.
     */
    private var selectBean: TimezoneBean? = null
    fun getSelectTimezone(): TimezoneBean? {
        return selectBean
    }

    init {
        mInflater = LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_timezone_container -> {
                // The tag is the position written in onBindViewHolder, and every rebind rewrites
                // it to the row's current index. Only the tagged index ends up selected and all
                // others are cleared, so tag 2 sets isSelect on list[2] alone.
                if (v.tag is Int) {
                    list.forEachIndexed { index, bean ->
                        bean.isSelect = index == v.tag
                        if (bean.isSelect) {
                            selectBean = bean
                        }
                    }
                }

                // Redraws even when the tag was not an Int and nothing changed.
                notifyDataSetChanged()
            }
        }
    }

    fun setCallback(callback: AdapterCallback<TimezoneBean>?){
        this.callback = callback
    }

    /**
     * Replaces the content while keeping each bean's own isSelect; null or empty input clears the
     * list.
     */
    fun setDataSource(data: ArrayList<TimezoneBean>?) {
        list.clear()
        if (!data.isNullOrEmpty())
            list.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = list[position]
        holder.mBinding.tvTimezoneName.text = bean.name
        holder.mBinding.ivTimezoneChoose.isSelected = bean.isSelect
        holder.mBinding.rootLayout.setOnClickListener(this)
        holder.mBinding.rootLayout.tag = position

        // INVISIBLE rather than GONE keeps the check icon's space in the row layout.
        if (bean.isSelect){
            holder.mBinding.ivTimezoneChoose.visibility = View.VISIBLE
        }else{
            holder.mBinding.ivTimezoneChoose.visibility = View.INVISIBLE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val viewBinding = TimezoneItemLayoutBinding.inflateViewWithParent(mInflater, parent, false)
        return MyHolder(viewBinding)
    }

    inner class MyHolder(binding: TimezoneItemLayoutBinding) : RecyclerView.ViewHolder(binding.root){
        lateinit var mBinding: TimezoneItemLayoutBinding

        init {
            mBinding = binding
        }
    }

}
