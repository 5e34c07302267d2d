/*
 * Shows pump devices being added as a list, one row per device, styling each row by its status as
 * adding, failed or added. setDataSource copies the given list into the adapter's own list and
 * redraws every row, and onBindViewHolder then reads each device's status by position. A
 * notification carrying the "updateProgress" payload advances the progress bar of rows still
 * adding. Clicks on row views are passed to the callback set through setCallback.
 */
package com.solleza.comfyer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.AddDevicePumpItemLayoutBinding
import com.solleza.hw.data.bean.PumpDeviceBean

class AddProductPumpAdapter(mCtx: Context) : RecyclerView.Adapter<AddProductPumpAdapter.MyViewHolder>(),
    View.OnClickListener {
    private var mContext: Context = mCtx
    private var layoutInflater: LayoutInflater = LayoutInflater.from(mCtx)
    /**
     * Adapter-owned copy: setDataSource copies the elements in, so later changes to the caller's
     * list show only after another setDataSource call.
     */
    private val mDeviceList = ArrayList<PumpDeviceBean>()

    /**
     * Delegates to the default, which gives every row the same type, so onCreateViewHolder needs
     * only one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    /**
     * Null until setCallback runs; clicks before then are dropped by the safe calls.
     */
    private var mCallback: AdapterCallback<PumpDeviceBean>? = null
    override fun getItemCount() = mDeviceList.size
    /**
     * Routes by view id; the tag set during binding carries the row position or the device, so the
     * callback learns which row was tapped.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_et_pump_info -> {
                mCallback?.onItemClick(v.tag as Int)
            }
            R.id.rl_add_pump_info -> {
                // The type check guards the cast, so a view whose tag is not a device is ignored.
                if (v.tag is PumpDeviceBean) mCallback?.onItemClick(v.tag as PumpDeviceBean)
            }

        }

    }

    fun setCallback(mCallback: AdapterCallback<PumpDeviceBean>?) {
        this.mCallback = mCallback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataSource(list: ArrayList<PumpDeviceBean>?) {
        mDeviceList.clear()
        if (!list.isNullOrEmpty()) {
            mDeviceList.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = AddDevicePumpItemLayoutBinding.inflate(layoutInflater, parent, false)
        return MyViewHolder(binding)
    }


    /**
     * RecyclerView's default for this overload runs the full two-argument bind, so a payload
     * notification still refreshes texts and colors before the progress step.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.contains("updateProgress")) {
            val bean = mDeviceList[position]
            // Each "updateProgress" notification adds 4 while the device is still adding, so
            // starting from 0 it takes 25 notifications to reach 100. The value is kept on the
            // bean, so it survives view recycling.
            if (bean.status == 0) {
                bean.bindProgressBar = bean.bindProgressBar + 4
                holder.mBinding?.progressBar?.progress = bean.bindProgressBar
            }
        }
    }

    /**
     * Every branch sets visibility, background and colors, because a recycled holder keeps
     * whatever a previous row set.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = mDeviceList[position]
        holder.mBinding?.addPumpName?.text = bean.name
        // status 0 is still adding, -1 is failed, anything else is added
        if (bean.status != 0 && bean.status != -1) {
            holder.mBinding?.addPumpTitle?.text = mContext.getString(com.solleza.hw.res.R.string.pump_dev_add_success)
            holder.mBinding?.editPumpInfoButton?.visibility = View.VISIBLE
            holder.mBinding?.pumpStatusPosition?.setSelected(true)

            //成功
            holder.mBinding?.pumpStatus?.text = mContext.getString(com.solleza.hw.res.R.string.added_successfully)
            // The position tag lets onClick report which row's edit button was tapped. The
            // listener is set on each bind so recycled holders also get it.
            holder.mBinding?.editPumpInfoButton?.setOnClickListener(this)
            holder.mBinding?.editPumpInfoButton?.setTag(position)
            holder.mBinding?.pumpInfoLayout?.background = ContextCompat.getDrawable(
                mContext,
                com.solleza.hw.res.R.drawable.add_pump_devices_success_bg
            )
            holder.mBinding?.addPumpName?.setTextColor(ContextCompat.getColor(mContext, com.solleza.hw.res.R.color.color_3e2942))
            holder.mBinding?.pumpStatus?.setTextColor(ContextCompat.getColor(mContext, com.solleza.hw.res.R.color.color_3e2942))
            holder.mBinding?.progressBar?.visibility = View.GONE
        } else {
            if (bean.status == -1) {
                holder.mBinding?.addPumpTitle?.text = mContext.getString(com.solleza.hw.res.R.string.pump_dev_add_fail)
                holder.mBinding?.pumpStatus?.text = mContext.getString(com.solleza.hw.res.R.string.added_fail)
                holder.mBinding?.progressBar?.visibility = View.GONE
            } else {
                holder.mBinding?.addPumpTitle?.text = mContext.getString(com.solleza.hw.res.R.string.pump_dev_adding)
                holder.mBinding?.pumpStatus?.text = mContext.getString(com.solleza.hw.res.R.string.adding)
            }
            holder.mBinding?.editPumpInfoButton?.visibility = View.GONE
            holder.mBinding?.pumpStatusPosition?.setSelected(false)
            holder.mBinding?.pumpInfoLayout?.background = ContextCompat.getDrawable(
                mContext,
                com.solleza.hw.res.R.drawable.add_pump_devices_status_ing_bg
            )
            holder.mBinding?.addPumpName?.setTextColor(ContextCompat.getColor(mContext, com.solleza.hw.res.R.color.color_20_3e2942))
            holder.mBinding?.pumpStatus?.setTextColor(ContextCompat.getColor(mContext, com.solleza.hw.res.R.color.color_20_3e2942))
            holder.mBinding?.progressBar?.visibility = View.VISIBLE
            // A maximum of 100 matches the step of 4 per update in the payload bind.
            holder.mBinding?.progressBar?.setMax(100)
        }
    }

    open inner class MyViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The cast holds because onCreateViewHolder only passes AddDevicePumpItemLayoutBinding.
         */
        var mBinding: AddDevicePumpItemLayoutBinding? = binding as AddDevicePumpItemLayoutBinding
    }


}
