/*
 * Shows one row per user device, pairs each device with the message stored for its devId, and
 * reports row taps back through a callback. setDatasource replaces the device rows, while
 * setHelpDatasource adds or overwrites one message per device id. The two collections are
 * independent, so messages survive a swap of the device list, and rows without a message fall back
 * to placeholder strings. Each bind stores the device bean on the row's root view as its tag, and
 * onClick reads that tag back to tell the callback which device was tapped.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.MsgCenterDeviceItemBinding
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.data.bean.UserDeviceBean
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean

class MsgCenterAdapter(context: Context) : RecyclerView.Adapter<MsgCenterAdapter.MyHolder>(),
    View.OnClickListener {

    /**
     * Optional; while it is null, taps are ignored.
     */
    private var mCallback: AdapterCallback<UserDeviceBean>? = null
    private val deviceList = mutableListOf<UserDeviceBean>()
    /**
     * Keyed by device id; a message appears only on a row whose bean.devId matches the key
     * exactly.
     */
    private val helpMap = mutableMapOf<String, CameraMessageBean>()
    private lateinit var mInflater: LayoutInflater


    init {
        mInflater = LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
        return deviceList.size
    }

    override fun onClick(view: View?) {
        view?.let {
            when(it.id) {
                R.id.ll_msg_center_device_container -> {
                    val tag = it.tag
                    // This check skips any view whose tag was not set to a device bean by
                    // onBindViewHolder.
                    if (tag is UserDeviceBean) {
                        mCallback?.onItemClick(tag)
                    }
                }
            }
        }
    }

    fun setCallback(mCallback: AdapterCallback<UserDeviceBean>?) {
        this.mCallback = mCallback
    }

    fun setDatasource(list: List<UserDeviceBean>?) {
        deviceList.clear()
        // A null or empty list leaves the adapter with no rows but still triggers a refresh.
        if (list?.isNotEmpty() == true) {
            deviceList.addAll(list)
        }
        this.notifyDataSetChanged()
    }

    fun setHelpDatasource(devId: String, bean: CameraMessageBean) {
        // A second call with the same devId replaces the earlier bean, and the whole list is
        // redrawn because the row holding devId is never looked up.
        helpMap[devId] = bean
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = deviceList[position]
        val msg = helpMap[bean.devId]
        holder.mBinding?.rootLayout?.tag = bean
        holder.mBinding?.rootLayout?.setOnClickListener(this)
        if (msg == null) {
            holder.mBinding?.contentText?.setText(com.solleza.hw.res.R.string.thing_no_data)
            holder.mBinding?.typeText?.setText(com.solleza.hw.res.R.string.ipc_motion_detected_no_data)
        } else {
            holder.mBinding?.contentText?.text = msg.msgTypeContent
            // Shown as the date time, then a "|", then the message content.
            holder.mBinding?.typeText?.text =
                "${msg.dateTime}|${msg.msgContent}"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = MsgCenterDeviceItemBinding.inflate(mInflater, parent, false)
        return MyHolder(binding)
    }


    inner class MyHolder(binding: MsgCenterDeviceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var mBinding: MsgCenterDeviceItemBinding? = binding
    }

}
