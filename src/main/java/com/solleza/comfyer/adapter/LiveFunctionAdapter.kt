/*
 * An adapter for live function buttons whose beans carry isSelect, isEnable and isPrivacyMode
 * flags. setSelect and setPrivacyMode change those flags on the stored beans and then rebind every
 * row. onBindViewHolder uses the flags to choose between the icons imgId and imgId2. A click sends
 * the item's id, read from the view tag, to the lambda set through clickFunction.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.DeviceLiveFunctionItemBinding
import com.solleza.hw.data.bean.LiveFunctionBean

class LiveFunctionAdapter(ctx: Context) : RecyclerView.Adapter<LiveFunctionAdapter.MyHolder>(),
    View.OnClickListener {

    private val dataList = arrayListOf<LiveFunctionBean>()
    private var func: ((Int?) -> Unit)? = null
    private lateinit var mInflater: LayoutInflater

    init {
        mInflater = LayoutInflater.from(ctx)
    }

    fun clickFunction(func: ((Int?) -> Unit)?) {
        this.func = func
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * This is a full linear scan, so if several items share an id the last one decides the result;
     * an unknown id returns false.
     */
    fun isSelect(id: Int): Boolean {
        var isOn = false
        dataList.forEach {
            if (it.id == id) {
                isOn = it.isSelect
            }
        }
        return isOn
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_device_function_item_container -> {
                // The tag holds the item id set in onBindViewHolder, not the row position.
                func?.invoke(v.tag as Int)
            }
        }
    }

    /**
     * Only references are copied, so setPrivacyMode and setSelect also change the bean objects the
     * caller still holds.
     */
    fun setDataSource(liveFunctionList: ArrayList<LiveFunctionBean>?) {
        dataList.clear()
        if (!liveFunctionList.isNullOrEmpty()) {
            dataList.addAll(liveFunctionList)
        }
        notifyDataSetChanged()
    }

    /**
     * With privacy mode on, only ids 1 and 3 stay enabled and id 3 is forced to selected; with it
     * off, every item is enabled and id 3 is deselected. The isSelect flag of every other item is
     * left as it was.
     */
    fun setPrivacyMode(privacyMode: Boolean) {
        for ((index, item) in dataList.withIndex()) {
            if (privacyMode) {
                item.isEnable = dataList[index].id == 1 || dataList[index].id == 3
                item.isPrivacyMode = true
                if (dataList[index].id == 3){
                    item.isSelect = true
                }
            } else {
                item.isPrivacyMode = false
                item.isEnable = true
                if (dataList[index].id == 3){
                    item.isSelect = false
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Ids that match no item are ignored, and each map entry scans the whole list.
     */
    fun setSelect(statusMap: HashMap<Int, Boolean>) {
        statusMap.forEach { (id, isSelect) ->
            dataList.forEach { item ->
                if (item.id == id) {
                    item.isSelect = isSelect
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = dataList[position]

        if (item.imgId != -1) {
            // This reads as (isSelect && isEnable) || imgId2 == -1, because && binds tighter than
            // ||. For example, with privacy mode on, item 1 selected and enabled and a valid
            // imgId2 shows imgId2, while item 3 shows imgId.
            if (item.isSelect && item.isEnable || item.imgId2 == -1) {
                if (item.isPrivacyMode && item.id != 3) {
                    holder.mBinding?.iconImage?.setBackgroundResource(item.imgId2)
                } else {
                    holder.mBinding?.iconImage?.setBackgroundResource(item.imgId)
                }
            } else {
                holder.mBinding?.iconImage?.setBackgroundResource(item.imgId2)
            }
        } else {
            // An imgId of -1 means the item has no icon, and clearing the background stops a
            // recycled view from keeping its previous icon.
            holder.mBinding?.iconImage?.background = null
        }

        if (item.nameId != -1) {
            holder.mBinding?.nameText?.setText(item.nameId)
        } else {
            // The name is cleared for the same reason, so a recycled row does not show its old
            // text.
            holder.mBinding?.nameText?.text = ""
        }
        holder.mBinding?.containerLayout?.setOnClickListener(this)
        holder.mBinding?.containerLayout?.tag = item.id

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = DeviceLiveFunctionItemBinding.inflate(mInflater, parent, false)
        return MyHolder(binding)
    }

    inner class MyHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This stays null when a different binding type is passed, and every use is null-safe, so
         * such a row simply shows nothing.
         */
        var mBinding: DeviceLiveFunctionItemBinding? = null

        init {
            if (binding is DeviceLiveFunctionItemBinding) {
                mBinding = binding
            }
        }

    }
}
