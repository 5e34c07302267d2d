/*
 * Lists playback dates as two-digit month.day labels and tracks selection through each bean's
 * isSelect flag. A tap marks only the tapped row, records it in selectDate and passes it to the
 * callback. setSelectDate and getSelectIdx select by year, month and day instead, and
 * clearSelectData unselects every row. selectDate is also assigned while any selected row is
 * bound, so after a date-based selection it catches up only once that row is bound.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.PlaybackDateItemBinding
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.PlaybackDateBean
import java.text.DecimalFormat

class PlaybackDateAdapter(context: Context) : RecyclerView.Adapter<PlaybackDateAdapter.MyHolder>(), View.OnClickListener {

    private var callback: AdapterCallback<PlaybackDateBean>? = null
    private val list = arrayListOf<PlaybackDateBean>()
    private lateinit var mInflater: LayoutInflater
    /**
     * Pads to two digits, so month 3 and day 7 render as "03.07".
     */
    private val mFormat = DecimalFormat("00")
    /**
     * Read-only from outside; it is set on a tap and during binding, and neither clearData nor
     * clearSelectData resets it.
     */
    var selectDate: PlaybackDateBean? = null
        private set


    init {
        mInflater = LayoutInflater.from(context)
    }

    fun clearData() {
        list.clear()
        notifyDataSetChanged()
    }

    fun clearSelectData() {
        list.forEach {
            it.isSelect = false
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onClick(v: View?) {
        v?.let {view ->
            when(view.id) {
                R.id.rv_playback_date_container -> {
                    view.tag?.let {
                        // The tag holds the row's position from its last bind and is used as an
                        // index into list.
                        if (it is Int) {
                            selectDate = list[it]
                            callback?.onItemClick(list[it])
                            // Keeps a single selected row: only the tapped index ends up true.
                            list.forEachIndexed { index, playbackDateBean ->
                                playbackDateBean.isSelect = index == it
                            }
                            notifyDataSetChanged()
                        }
                    }
                }


            }
        }
    }

    fun setCallback(callback: AdapterCallback<PlaybackDateBean>?) {
        this.callback = callback
    }

    /**
     * Marks every bean that matches the date as selected and returns the index of the last match,
     * or -1 when nothing matches, for example on an empty list.
     */
    fun getSelectIdx(year: Int, month: Int, day: Int): Int {
        var selectIdx = -1
        list.forEachIndexed { idx, playbackDateBean ->
            if (year == playbackDateBean.year
                && month == playbackDateBean.month
                && day == playbackDateBean.day) {
                playbackDateBean.isSelect = true
                selectIdx = idx
            } else {
                playbackDateBean.isSelect = false
            }
        }
        notifyDataSetChanged()
        return selectIdx
    }


    /**
     * The items are copied into the adapter's own list, so later additions or removals in the
     * caller's list don't change the rows, though the beans themselves are shared; a null or empty
     * list clears the adapter.
     */
    fun setDatasource(list: ArrayList<PlaybackDateBean>?) {
        this.list.clear()
        if (list?.isNotEmpty() == true) {
            this.list.addAll(list)
        }
        LogUtils.e("bean = ${Gson().toJson(list)}")
        notifyDataSetChanged()
    }

    /**
     * Uses the same matching as getSelectIdx but returns no index.
     */
    fun setSelectDate(year: Int, month: Int, day: Int) {
        list.forEach {
            it.isSelect = year == it.year
                    && month == it.month
                    && day == it.day

        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = list[position]
        val date ="${mFormat.format(bean.month)}.${mFormat.format(bean.day)}"
        holder.mBinding?.bigDateText?.text = date
        holder.mBinding?.smallDateText?.text = date
        holder.mBinding?.rootLayout?.setOnClickListener(this)
        holder.mBinding?.rootLayout?.tag = position
        // Selected rows show the big label and hide the small one; INVISIBLE keeps the hidden
        // label's space, so the row size stays the same either way.
        if (bean.isSelect) {
            selectDate = bean
            holder.mBinding?.bigDateText?.visibility = View.VISIBLE
            holder.mBinding?.smallDateText?.visibility = View.INVISIBLE
        } else {
            holder.mBinding?.bigDateText?.visibility = View.INVISIBLE
            holder.mBinding?.smallDateText?.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = PlaybackDateItemBinding.inflateLayoutInto(mInflater, parent, false)
        return MyHolder(binding)
    }


    inner class MyHolder(binding: PlaybackDateItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var mBinding: PlaybackDateItemBinding? = binding
    }

}
