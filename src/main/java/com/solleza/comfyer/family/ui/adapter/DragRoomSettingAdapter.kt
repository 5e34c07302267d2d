/*
 * Lists DeviceBean entries in a RecyclerView. Each row shows the device name, an icon for two
 * known product ids, and either a remove button or an add button depending on showDragHandlerView.
 * The adapter keeps its own list, seeded in init. addData, delData, moveItem and setDataSource
 * edit that list, and getIDList or sourceData read back the resulting order. Button taps call the
 * AdapterCallback with -1 for remove and 1 for add. changeDrag turns true once delData removes an
 * item or moveItem runs, and this class never resets it.
 */
package com.solleza.comfyer.family.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.family.databinding.ItemDragRoomSettingBinding
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.utils.SizeUtils
import com.solleza.hw.res.R
import com.calverex.smart.sdk.bean.DeviceBean
import java.util.Collections

class DragRoomSettingAdapter(
    private var mContext: Context?,
    list: ArrayList<DeviceBean>,
    private var showDragHandlerView: Boolean = false
) : RecyclerView.Adapter<DragRoomSettingAdapter.MyHolder>() {
    private var mInflater: LayoutInflater = LayoutInflater.from(mContext)

    private var dataLists: ArrayList<DeviceBean>? = ArrayList()
    private var callback: AdapterCallback<DeviceBean>? = null
    private var isChangeDrag = false
    val changeDrag:Boolean
        get() = isChangeDrag
    /**
     * Returns the adapter's own list object rather than a copy, so edits made through it skip
     * every notify call.
     */
    val sourceData: ArrayList<DeviceBean>
        get() {
            return dataLists?: ArrayList()
        }
    /**
     * Only the elements are copied, so later changes to the caller's list do not reach the
     * adapter.
     */
    init {
        dataLists?.clear()
        dataLists?.addAll(list)
    }

    inner class MyHolder(binding: ItemDragRoomSettingBinding) : RecyclerView.ViewHolder(binding.root) {

        var mBinding: ItemDragRoomSettingBinding = binding
    }
    @SuppressLint("NotifyDataSetChanged")
    fun addData(roomBean: DeviceBean) {
        dataLists?.add(roomBean)
        notifyDataSetChanged()
    }

    /**
     *  del: devID
     */
    @SuppressLint("NotifyDataSetChanged")
    fun delData(devID: String) {
        // If several entries share the devId, only the last one is removed. If none matches, the
        // list and changeDrag stay unchanged.
        val index = dataLists?.indexOfLast {
            it.devId == devID
        }?:-1
        if(index > -1){
            isChangeDrag = true
            dataLists?.removeAt(index)
            notifyDataSetChanged()
        }
    }

    fun getIDList(): ArrayList<String> {
        // The ids follow the current display order: after moveItem(0, 2) on [A, B, C], this
        // returns the ids of [B, C, A].
        val newList = ArrayList<String>()
        dataLists?.forEach {
            newList.add(it.devId)
        }
        return newList
    }

    override fun getItemCount(): Int {
        return dataLists?.size ?: 0
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        isChangeDrag = true
        // Adjacent swaps carry the item one step at a time while the items in between shift back
        // by one, which is the result notifyItemMoved reports. For example, moving 0 to 2 in [A,
        // B, C] gives [B, A, C], then [B, C, A].
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                dataLists?.let { Collections.swap(it, i, i + 1) }
            }
        } else {
            // Moving 2 to 0 swaps (2, 1) and then (1, 0). When both positions are equal this loop
            // is empty, but changeDrag is still set and the move is still reported.
            for (i in fromPosition downTo toPosition + 1) {
                dataLists?.let { Collections.swap(it, i, i - 1) }
            }
        }
        notifyItemMoved(fromPosition, toPosition)
    }

    fun setCallback(callback: AdapterCallback<DeviceBean>?) {
        this.callback = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataSource(list: ArrayList<DeviceBean>?) {
        if (list == null) {
            return
        }
        dataLists?.clear()
        dataLists?.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = dataLists?.get(position) ?: return
        // Both buttons are set on every bind because holders are reused across rows and modes.
        if (showDragHandlerView) {
            holder.mBinding.imgRemoveDevRoom.visibility = View.VISIBLE
            holder.mBinding.imgAddDevRoom.visibility = View.GONE
        } else {
            holder.mBinding.imgRemoveDevRoom.visibility = View.GONE
            holder.mBinding.imgAddDevRoom.visibility = View.VISIBLE
        }

        // The tag holds the bean bound here, and the listener reads the tag back when it is
        // clicked.
        holder.mBinding.imgRemoveDevRoom.tag = bean
        holder.mBinding.imgRemoveDevRoom.setOnClickListener {
            callback?.onItemClick(-1, it.tag as DeviceBean)
        }
        holder.mBinding.imgAddDevRoom.tag = bean
        holder.mBinding.imgAddDevRoom.setOnClickListener {
            callback?.onItemClick(1, it.tag as DeviceBean)
        }
        holder.mBinding.tvDevMode.text = bean.name

        // Only these two product ids change the icon. Any other id leaves the icon's layout params
        // and background untouched.
        if (DeviceConfig.PRODUCT_TYPE_SANJAING_TUYA_TAG.equals(bean.productBean.id)) {
            val params = FrameLayout.LayoutParams(
                SizeUtils.instance.dp2px(32f),
                SizeUtils.instance.dp2px(50f)
            )
            params.setMargins(SizeUtils.instance.dp2px(8f), 0, 0, 0)
            holder.mBinding.imgDevType.layoutParams = params
            holder.mBinding.imgDevType.setBackgroundResource(R.drawable.product_baby_monitor2)
        } else if (DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING_TAG.equals(bean.productBean.id)) {
            // These new params carry no margins, unlike the 8f left margin given to the first
            // product type.
            val params = FrameLayout.LayoutParams(
                SizeUtils.instance.dp2px(46f),
                SizeUtils.instance.dp2px(50f)
            )
            holder.mBinding.imgDevType.layoutParams = params
            holder.mBinding.imgDevType.setBackgroundResource(R.drawable.add_devices_pump_icon)
        }


        // The drag handle follows the same flag as the remove button.
        holder.mBinding.imgDragRoomSetting.setVisibility(if (showDragHandlerView) View.VISIBLE else View.GONE)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = ItemDragRoomSettingBinding.inflate(mInflater, parent, false)
        return MyHolder(binding)
    }
}
