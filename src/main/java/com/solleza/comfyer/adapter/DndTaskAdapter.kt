/*
 * A RecyclerView adapter that lists do-not-disturb entries, showing each one's time window, device
 * scope and repeat days. setDataSource replaces the adapter's own list and rebinds every row.
 * onBindViewHolder formats each row and stores the row's position in the root view's tag. The
 * adapter itself handles clicks and passes the tapped item to the callback given through
 * setCallback. One sbDay builder is reused by every bind, so each bind clears it before building
 * the day list.
 */
package com.solleza.comfyer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.DndItemLayoutBinding
import com.calverex.smart.sdk.bean.message.DeviceAlarmNotDisturbVO

class DndTaskAdapter constructor(context: Context) :
    RecyclerView.Adapter<DndTaskAdapter.MyHolder>(), View.OnClickListener {

    private var callback: AdapterCallback<DeviceAlarmNotDisturbVO>? = null
    /**
     * The adapter keeps its own list, so changes to the caller's list show only after the next
     * setDataSource call.
     */
    private val mTimerList = ArrayList<DeviceAlarmNotDisturbVO>()
    private lateinit var mContext: Context
    private val mGson = Gson()
    private lateinit var mInflater: LayoutInflater
    private val sbDay = StringBuilder()

    init {
        mContext = context
        mInflater = LayoutInflater.from(context)
    }

    /**
     * Returns null instead of throwing for an out-of-range index, such as -1 or a value equal to
     * the size.
     */
    fun getItemByIdx(idx: Int): DeviceAlarmNotDisturbVO? {
        if (idx in mTimerList.indices) {
            return mTimerList[idx]
        }
        return null
    }

    override fun getItemCount(): Int {
        return mTimerList.size
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_timing_task_container -> {
                val tag = v.tag
                // The tag is the adapter position set in onBindViewHolder, and a tag that is not
                // an Int is ignored.
                if (tag is Int) {
                    if (callback != null) {
                        callback!!.onItemClick(mTimerList[tag])
                    }
                }
            }
        }

    }

    fun setCallback(callback: AdapterCallback<DeviceAlarmNotDisturbVO>?) {
        this.callback = callback
    }


    fun setDataSource(timerList: ArrayList<DeviceAlarmNotDisturbVO>?) {
        mTimerList.clear()
        if (!timerList.isNullOrEmpty()) {
            mTimerList.addAll(timerList)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = mTimerList[position]
        // The times are compared as strings, which orders them correctly only when both use the
        // same zero-padded format; for example, "07:00" sorts before "22:00", so the window
        // 22:00-07:00 gets the next-day label.
        if (item.endTime.compareTo(item.startTime) < 0) {
            holder.mBinding?.remarkText?.text =
                item.startTime + "-" + mContext.getString(com.solleza.hw.res.R.string.message_dnd_nextDay) + item.endTime
        } else {
            holder.mBinding?.remarkText?.text = item.startTime + "-" + mContext.getString(com.solleza.hw.res.R.string.scene_today) + item.endTime
        }
        if (item.isAllDevIds) {
            holder.mBinding?.dayText?.setText(com.solleza.hw.res.R.string.thing_message_all_device_dnd_tip)
        } else {
            // The device count is the number of comma-separated parts, so an empty id string still
            // counts as 1.
            val devIds: List<String> = item.getDevIds().split(",")
            holder.mBinding?.dayText?.text =
                mContext.getString(com.solleza.hw.res.R.string.thing_message_dnd_device_count_tip, devIds.size)
        }
        holder.mBinding?.rootLayout?.tag = position
        holder.mBinding?.rootLayout?.setOnClickListener(this)
        // One flag per weekday, starting with Sunday
        val loops = item.loops?:""
        // Only the exact string "1111111" gets the everyday label, and every other value is
        // checked flag by flag, with length guards so that short strings do not throw.
        if ("1111111" == loops) {
            holder.mBinding?.timeText?.setText(com.solleza.hw.res.R.string.everyday)
        } else {
            sbDay.clear()
            if (loops.isNotEmpty() && loops[0] == '1') {
                sbDay.append(",").append(mContext.getString(com.solleza.hw.res.R.string.message_dnd_sun))
            }
            if (loops.length >= 2 && loops[1] == '1') {
                sbDay.append(",").append(mContext.getString(com.solleza.hw.res.R.string.message_dnd_mon))
            }
            if (loops.length >= 3 && loops[2] == '1') {
                sbDay.append(",").append(mContext.getString(com.solleza.hw.res.R.string.message_dnd_tue))
            }
            if (loops.length >= 4 && loops[3] == '1') {
                sbDay.append(",").append(mContext.getString(com.solleza.hw.res.R.string.message_dnd_wed))
            }
            if (loops.length >= 5 && loops[4] == '1') {
                sbDay.append(",").append(mContext.getString(com.solleza.hw.res.R.string.message_dnd_thu))
            }
            if (loops.length >= 6 && loops[5] == '1') {
                sbDay.append(",").append(mContext.getString(com.solleza.hw.res.R.string.message_dnd_fri))
            }
            if (loops.length >= 7 && loops[6] == '1') {
                sbDay.append(",").append(mContext.getString(com.solleza.hw.res.R.string.message_dnd_sat))
            }
            // Each day is added with a leading comma, and substring(1) drops the first one; for
            // example, "0100010" builds ",Mon,Fri" and shows "Mon,Fri" (with the localized names).
            // If no flag is set, the only-once label is shown.
            if (sbDay.toString().trim { it <= ' ' }.isNotEmpty()) {
                holder.mBinding?.timeText?.text =
                    sbDay.toString().trim { it <= ' ' }.substring(1)
            } else {
                holder.mBinding?.timeText?.setText(com.solleza.hw.res.R.string.only_once)
            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val mBinding = DndItemLayoutBinding.inflate(mInflater, parent, false)
        return MyHolder(mBinding)
    }


    inner class MyHolder constructor(binding: DndItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        var mBinding: DndItemLayoutBinding? = binding

        init {
            binding.timeText.isSelected = true
            mBinding!!.dayText.isSelected = true
        }
    }


}
