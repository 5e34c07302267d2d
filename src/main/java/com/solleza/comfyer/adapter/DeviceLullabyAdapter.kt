/*
 * Shows a list of lullaby entries, each labelled with its position number and a song name, and
 * tracks one selected entry. Clicks come in through the adapter's own onClick. It reads the row
 * position stored as the view tag during binding, records the chosen bean, notifies the callback
 * and marks only that row as selected. The selected row shows a play icon in place of its index
 * number. setSelect moves the highlight without changing the recorded selection and without
 * calling the callback.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.DeviceLullabyItemBinding
import com.solleza.hw.data.bean.DeviceLullabyBean

class DeviceLullabyAdapter (context: Context) : RecyclerView.Adapter<DeviceLullabyAdapter.MyHolder>(), View.OnClickListener {
    private val mInflater : LayoutInflater = LayoutInflater.from(context)
    private val list : ArrayList<DeviceLullabyBean> = ArrayList()
    private var callback: AdapterCallback<DeviceLullabyBean>? = null
    /**
     * Last bean picked by a click. It stays null until the first click and is exposed read-only
     * through select.
     */
    private var selectBean : DeviceLullabyBean? = null
    override fun getItemCount(): Int {
        return list.size
    }

    val select : DeviceLullabyBean?
        get() = selectBean
    override fun onClick(v: View?) {
        if(v != null){
            if(v.id == R.id.cl_device_lullaby_item_container){
                if(v.tag is Int){
                    val pos = v.tag as Int
                    selectBean = list[pos]
                    // The callback runs before the isSelect flags are rewritten, so at that moment
                    // the previously selected row is still the one marked.
                    callback?.onItemClick(list[pos])
                    // Afterwards exactly one row is marked, and the full refresh redraws both the
                    // old and the new highlighted rows.
                    for(it in 0 until list.size){
                        list[it].isSelect = it == pos
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }

    fun setCallback(callback: AdapterCallback<DeviceLullabyBean>?){
        this.callback = callback
    }

    fun setDatasource(list: ArrayList<DeviceLullabyBean>){
        // Appends to whatever the list already holds and keeps the earlier entries.
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun setSelect(pos: Int) : Unit{
        // Marks only row pos. A pos outside the list clears every flag. select keeps its old value
        // and no callback fires.
        list.forEachIndexed { index, deviceLullabyBean ->
            deviceLullabyBean.isSelect = pos == index
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = list[position]
        holder.binding?.rootLayout?.setOnClickListener(this)
        // The position is stored as the tag so onClick can find the bean. Each bind rewrites it,
        // so recycled views carry their current position.
        holder.binding?.rootLayout?.tag = position
        holder.binding?.ivDeviceLullabyItemPlay?.visibility = if(item.isSelect) View.VISIBLE else View.INVISIBLE
        holder.binding?.tvDeviceLullabyItemIdx?.visibility = if(item.isSelect) View.INVISIBLE else View.VISIBLE
        // idx is zero-based, so an idx of 2 is shown as 3.
        holder.binding?.tvDeviceLullabyItemIdx?.text = (item.idx + 1).toString()

        // Only idx 0 to 5 have song names. Any other idx gets the none string.
        when(item.idx){
            0 -> {
                holder.binding?.tvDeviceLullabyItemName?.setText(com.solleza.hw.res.R.string.lullaby_song_0)
            }
            1 -> {
                holder.binding?.tvDeviceLullabyItemName?.setText(com.solleza.hw.res.R.string.lullaby_song_1)
            }
            2 -> {
                holder.binding?.tvDeviceLullabyItemName?.setText(com.solleza.hw.res.R.string.lullaby_song_2)
            }
            3 -> {
                holder.binding?.tvDeviceLullabyItemName?.setText(com.solleza.hw.res.R.string.lullaby_song_3)
            }
            4 -> {
                holder.binding?.tvDeviceLullabyItemName?.setText(com.solleza.hw.res.R.string.lullaby_song_4)
            }
            5 -> {
                holder.binding?.tvDeviceLullabyItemName?.setText(com.solleza.hw.res.R.string.lullaby_song_5)
            }
           else -> {
                holder.binding?.tvDeviceLullabyItemName?.setText(com.solleza.hw.res.R.string.none)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = DeviceLullabyItemBinding.inflateView(mInflater, parent, false)
        return MyHolder(binding)
    }

    inner class MyHolder(binding: DeviceLullabyItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: DeviceLullabyItemBinding? = binding

    }
}
