/*
 * Lists the user's devices behind an extra first row that stands for all devices, with a check
 * mark on each row. setDataSource rebuilds the list with that first row in front. setDeviceStatus
 * loads the check state from a do-not-disturb flag and a JSON array of device ids. A click toggles
 * one row and keeps the first row and the device rows consistent. It then passes the callback the
 * all-devices state and a JSON array of the checked device ids. Row 0 is handled apart from the
 * device rows throughout.
 */
package com.solleza.comfyer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.DndDeviceItemLayoutBinding
import com.solleza.hw.data.bean.UserDeviceBean

class DndDeviceAdapter(context: Context) : RecyclerView.Adapter<DndDeviceAdapter.MyViewHolder>(), View.OnClickListener {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val list: ArrayList<UserDeviceBean> = ArrayList()
    private var mCallback: AdapterCallback<UserDeviceBean?>? = null


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.ll_dnd_device_item) {
                val pos = v.tag as Int
                val bean = list[pos]
                // A null isSelect counts as unchecked, so the first click on a null row checks it.
                bean.isSelect = !(bean.isSelect ?: false)
                // the first entry stands for all devices and is kept in sync with the others
                if(pos == 0){
                    // Checking or unchecking the all-devices row copies its new state to every
                    // device row. A null state is read as checked.
                    val selected = list[0].isSelect ?: true
                    list.forEachIndexed { index, userDeviceBean ->
                        if(index > 0){
                            userDeviceBean.isSelect = selected
                        }
                    }
                }else{
                    // count includes row 0 when it is checked, so notCheckedFlag takes it out and
                    // leaves only the checked devices. With three devices all checked, 3 equals
                    // size - 1 and row 0 becomes checked. With two of three checked, row 0 is left
                    // unchecked.
                    val count = list.count { it.isSelect == true}
                    val notCheckedFlag = if(list[0].isSelect == true) 1 else 0
                    if(count - notCheckedFlag == list.size - 1){
                        list[0].isSelect = true
                    }else if(count - notCheckedFlag == 0){
                        list[0].isSelect = false
                    }else{
                        list[0].isSelect = false
                    }
                }


                // Index 0 is skipped, so only real devices are reported.
                val selectedList = ArrayList<UserDeviceBean>()
                list.forEachIndexed { index, userDeviceBean ->
                    if(index > 0 && (list[index].isSelect == true)){
                        selectedList.add(userDeviceBean)
                    }
                }
                val devIdUrl = Gson().toJson(selectedList.map { it.devId })
                // The first argument is the all-devices state, with null read as true. The second
                // is a JSON array of devIds such as ["d1","d2"], empty when no device is checked.
                mCallback?.onItemClickWithObj(list[0].isSelect ?: true, devIdUrl)
                notifyDataSetChanged()
            }
        }
    }

    fun setCallback(callback: AdapterCallback<UserDeviceBean?>?) {
        mCallback = callback
    }


    fun setDataSource(list: List<UserDeviceBean>?) {
        // Any previous rows and their check state are dropped before the all-devices row goes back
        // in front.
        this.list.clear()
        // placeholder entry for "all devices"
        this.list.add(UserDeviceBean())
        if (list != null) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    /**
     * With dndStatus true, every row is checked, row 0 included. Otherwise row 0 is unchecked and
     * each device is checked only if its devId appears in selectIds, which is parsed as a JSON
     * array of strings.
     */
    fun setDeviceStatus(dndStatus: Boolean, selectIds: String) {
        if (dndStatus) {
            list.forEachIndexed { index, userDeviceBean ->
                userDeviceBean.isSelect = true
            }
        } else {
            list.getOrNull(0)?.isSelect = false
            val idsList =
                Gson().fromJson<ArrayList<String>>(selectIds, object : TypeToken<java.util.ArrayList<String>>() {}.type)
            for (i in 1 until list.size) {
                list[i].isSelect = idsList.contains(list[i].devId)
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean: UserDeviceBean = list[position]
        holder.mBinding?.rootLayout?.tag = position
        holder.mBinding?.rootLayout?.setOnClickListener(this)
        // Rows whose flag is null get the all-devices label. Every other row shows its device's
        // name.
        if (bean.flag == null) {
            holder.mBinding?.deviceName?.setText(com.solleza.hw.res.R.string.thing_all_devices)
        } else {
            holder.mBinding?.deviceName?.text = bean.devName
        }
        holder.mBinding?.deviceName?.isSelected = true
        // A null isSelect is shown as unchecked.
        holder.mBinding?.chooseImage?.isSelected = bean.isSelect ?: false

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = DndDeviceItemLayoutBinding.inflateWithAttach(mInflater, parent, false)
        return MyViewHolder(binding)
    }

    inner class MyViewHolder(binding: DndDeviceItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
        var mBinding: DndDeviceItemLayoutBinding? = binding
    }
}
