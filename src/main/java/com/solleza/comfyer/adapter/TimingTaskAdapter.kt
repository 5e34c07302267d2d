/*
 * Shows scheduled timing tasks of one kind in a RecyclerView. setDataSource filters incoming tasks
 * by category into mTimerList according to timingType. onBindViewHolder turns each task's mLoops
 * day flags and its JSON mValue into readable labels. Each bound row stores its position as the
 * tag on its clickable views, with the adapter itself as listener. onClick reads that tag back and
 * passes the view id and matching task to the callback given through setCallback.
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
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.databinding.TimingItemLayoutBinding
import com.solleza.hw.data.bean.TimingTaskBean

/**
 * timingType is fixed for the adapter's lifetime and decides both which tasks setDataSource keeps
 * and which settings onBindViewHolder summarizes; a value other than 1 or 2 leaves the list empty.
 */
class TimingTaskAdapter(context: Context,private var timingType: Int) :
    RecyclerView.Adapter<TimingTaskAdapter.MyHolder>(), View.OnClickListener {

    /**
     * Holds the row binding; the two text views get their selected state once here, when the
     * holder is created, not on every bind.
     */
    inner class MyHolder(binding: TimingItemLayoutBinding): RecyclerView.ViewHolder(binding.root) {

        var mBinding: TimingItemLayoutBinding? = null

        init {
            mBinding = binding
            binding.tvTimingFirst.setSelected(true)
            binding.tvTimingThird.setSelected(true)
        }
    }

    private lateinit var mContext: Context
    private val mTimerList = ArrayList<TimingTaskBean>()
    private lateinit var mInflater: LayoutInflater

    private val mGson = Gson()
    /**
     * sbDay and settingOption are scratch buffers shared by every bind, so each is cleared before
     * use and only ever holds the current row's text.
     */
    private val sbDay = StringBuilder()
    private val settingOption = StringBuilder()
    /**
     * Overwritten on each bind with the map parsed from that row's mValue.
     */
    private var valueMap: HashMap<String, Any>? = null
    private var callback: AdapterCallback<TimingTaskBean>? = null
    /**
     * Bounds-checked lookup that returns null for a negative index or one at or past the list size
     * instead of throwing.
     */
    fun getItemByIdx(idx: Int): TimingTaskBean? {
        if (idx in 0 until mTimerList.size) {
            return mTimerList[idx]
        }
        return null
    }

    init {
        mContext = context
        mInflater = LayoutInflater.from(context)
    }

    override fun getItemCount(): Int {
        return mTimerList.size
    }

    /**
     * Each handled branch reads the row position that the bind step left in the view's tag and
     * hands the view id plus that task to the callback; other ids, non-Int tags or a missing
     * callback do nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ll_timing_task_container -> {
                if (v?.tag is Int) {

                    val idx = v.tag as? Int
                    if (idx != null) {
                        callback?.onViewClick(v.id,mTimerList[idx])
                    }
                }
            }
            R.id.iv_add_timing_execution_notice -> {
                if (v?.tag is Int) {

                    val idx = v.tag as? Int
                    if (idx != null) {
                        callback?.onViewClick(v.id,mTimerList[idx])
                    }
                }
            }
            R.id.iv_add_timing_execution_notice_del ->{
                if (v?.tag is Int) {

                    val itemIdx = v.tag as? Int
                    if (itemIdx != null) {
                        callback?.onViewClick(v.id,mTimerList[itemIdx])
                    }
                }
            }
        }

    }


    fun setCallback(callback: AdapterCallback<TimingTaskBean>?){
        this.callback = callback
    }

    /**
     * Replaces the whole list: existing items are cleared first, a null dataList leaves it empty,
     * and tasks whose category is null or lacks the matching constant are dropped.
     */
    fun setDataSource(dataList: ArrayList<TimingTaskBean>?) {
        mTimerList.clear()
        dataList?.forEach {
            // 1: video recording tasks, 2: motion/sound detection tasks
            when(timingType) {
                1 -> {
                    if (it.category?.contains(AppConfig.TASK_TAKE_VIDEO) == true) {
                        mTimerList.add(it)
                    }
                }
                2 -> {
                    if (it.category?.contains(AppConfig.TASK_MONTION_SOUND_DETECTION) == true) {
                        mTimerList.add(it)
                    }
                }
            }
        }
        // Full refresh, since the list is rebuilt from scratch and no per-item changes are
        // tracked.
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val timingTaskBean = mTimerList[position]
        holder.mBinding?.tvTimingFourth?.text = timingTaskBean.mTime ?:""
        holder.mBinding?.tvTimingSecond?.text = timingTaskBean.remark?:""
        // onClick finds the task through this position tag, so it must be rewritten on every bind
        // as recycled rows move.
        holder.mBinding?.llTimingContainer?.tag = position

        holder.mBinding?.llTimingContainer?.setOnClickListener(this)
        holder.mBinding?.ivTimingFirst?.tag = position
        holder.mBinding?.ivTimingFirst?.setOnClickListener(this)

        holder.mBinding?.ivTimingSecond?.tag = position
        holder.mBinding?.ivTimingSecond?.setOnClickListener(this)

        // One flag per weekday, starting with Sunday
        val days = timingTaskBean.mLoops ?: ""
        // Only the exact seven-character string of ones shows the every-day label; anything else
        // is spelled out day by day.
        if ("1111111" == days) {
            holder.mBinding?.tvTimingFirst?.setText(com.solleza.hw.res.R.string.everyday)
        } else {
            sbDay.clear()
            // Each flag is read only if the string is long enough, so a short or empty mLoops
            // treats the missing days as off. Example: "0100010" appends the Monday string and
            // then the Friday string, each after a comma, giving ",Mon,Fri".
            if (days.isNotEmpty() && days[0] == '1') {
                sbDay.append(",").append(mContext.getString(com.solleza.hw.res.R.string.message_dnd_sun))
            }
            if (days.length >= 2 && days[1] == '1') {
                sbDay.append(",").append(mContext.getString(com.solleza.hw.res.R.string.message_dnd_mon))
            }
            if (days.length >= 3 && days[2] == '1') {
                sbDay.append(",").append(mContext.getString(com.solleza.hw.res.R.string.message_dnd_tue))
            }
            if (days.length >= 4 && days[3] == '1') {
                sbDay.append(",").append(mContext.getString(com.solleza.hw.res.R.string.message_dnd_wed))
            }
            if (days.length >= 5 && days[4] == '1') {
                sbDay.append(",").append(mContext.getString(com.solleza.hw.res.R.string.message_dnd_thu))
            }
            if (days.length >= 6 && days[5] == '1') {
                sbDay.append(",").append(mContext.getString(com.solleza.hw.res.R.string.message_dnd_fri))
            }
            if (days.length >= 7 && days[6] == '1') {
                sbDay.append(",").append(mContext.getString(com.solleza.hw.res.R.string.message_dnd_sat))
            }
            // Every day is prefixed with a comma, so substring(1) drops the leading one, turning
            // ",Mon,Fri" into "Mon,Fri"; with no day set, the once-only label is shown instead.
            if (sbDay.toString().trim().isNotEmpty()) {
                holder.mBinding?.tvTimingFirst?.setText(sbDay.toString().trim().substring(1))
            } else {
                holder.mBinding?.tvTimingFirst?.setText(com.solleza.hw.res.R.string.only_once)
            }
        }

        // A null mValue is parsed as an empty string, for which Gson returns null, so valueMap
        // becomes null and every switch below reads as off; parse exceptions are swallowed by the
        // empty catch.
        settingOption.clear()
        try {
            valueMap = mGson.fromJson(timingTaskBean.mValue ?: "",object: TypeToken<HashMap<String, Any?>?>() {

            }.type) as? HashMap<String, Any>
        } catch (e: Exception) {
        }
        // Keys are device setting ids stored in the task value
        when(timingType) {
            1 -> {
                val record = valueMap?.get("150")
                // Only a Boolean true counts as on; a missing key, a null map or any other value
                // type gives the off label. Type 1 always appends exactly one entry.
                if (record == true) {
                    settingOption.append(",").append(mContext.getString(com.solleza.hw.res.R.string.ipc_sdcard_record_switch))
                        .append("-")
                        .append(mContext.getString(com.solleza.hw.res.R.string.ipc_basic_night_vision_on))

                } else {
                    settingOption.append(",").append(mContext.getString(com.solleza.hw.res.R.string.ipc_sdcard_record_switch))
                        .append("-")
                        .append(mContext.getString(com.solleza.hw.res.R.string.ipc_basic_night_vision_off))
                }
            }

            2 -> {
                val monitor = valueMap?.get("134")
                // Type 2 always appends two entries, motion first and then sound, each labelled on
                // or off in the same way.
                if (monitor == true) {
                    settingOption.append(",").append(mContext.getString(com.solleza.hw.res.R.string.ipc_motion_detected_switch_settings))
                        .append("-")
                        .append(mContext.getString(com.solleza.hw.res.R.string.ipc_basic_night_vision_on))
                } else {
                    settingOption.append(",").append(mContext.getString(com.solleza.hw.res.R.string.ipc_motion_detected_switch_settings))
                        .append("-")
                        .append(mContext.getString(com.solleza.hw.res.R.string.ipc_basic_night_vision_off))
                }
                val soundDetection = valueMap?.get("139")
                if (soundDetection == true) {
                    settingOption.append(",").append(mContext.getString(com.solleza.hw.res.R.string.sound_detection))
                        .append("-")
                        .append(mContext.getString(com.solleza.hw.res.R.string.ipc_basic_night_vision_on))
                } else {
                    settingOption.append(",").append(mContext.getString(com.solleza.hw.res.R.string.sound_detection))
                        .append("-")
                        .append(mContext.getString(com.solleza.hw.res.R.string.ipc_basic_night_vision_off))
                }
            }
        }

        // This uses the same leading-comma trim as the day list. The text is empty only for a
        // timingType other than 1 or 2, since those two types always add at least one entry.
        if (settingOption.toString().trim().isNotEmpty()) {
            holder.mBinding?.tvTimingThird?.setText(settingOption.toString().trim().substring(1))
        } else {
            holder.mBinding?.tvTimingThird?.setText("")
        }
        // The first icon's selected state mirrors whether the task is enabled.
        holder.mBinding?.ivTimingFirst?.isSelected = timingTaskBean.isOpen
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {

        val binding = TimingItemLayoutBinding.inflateViewWithParent(mInflater,parent,false)
        return MyHolder(binding)
    }

}
