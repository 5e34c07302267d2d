/*
 * Shows the camera's alarm messages in a RecyclerView, one row per CameraMessageBean with its type
 * text, content and time. setDataSource replaces the list and addDataSource appends a further
 * page, both keeping only CameraMessageBean entries and redrawing every row. Each bind wires the
 * row and its snapshot to the listener for that row's message; taps before setListener is called
 * do nothing.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean
import com.solleza.comfyer.databinding.CameraAlarmDetectionItemBinding

/**
 * The camera's alarm messages in the live panel: what happened, when, and its picture; a tap on the
 * row or on the picture goes to the listener.
 */
class AlarmDetectionAdapter(ctx: Context) : RecyclerView.Adapter<AlarmDetectionAdapter.MyHolder>() {

    /**
     * Set through setListener; each callback receives the message of the row that was touched.
     */
    interface OnItemListener {
        fun onLongClick(data: CameraMessageBean)

        fun onItemClick(data: CameraMessageBean)

        fun onItemImgClick(data: CameraMessageBean)
    }

    private val dataList = arrayListOf<CameraMessageBean>()
    private val mInflater = LayoutInflater.from(ctx)
    private var listener: OnItemListener? = null

    fun setListener(listener: OnItemListener) {
        this.listener = listener
    }

    fun setDataSource(list: List<*>?) {
        dataList.clear()
        // A null list just empties the rows; filterIsInstance drops nulls and any entry of another
        // type, so a list of three beans and one string yields three rows.
        list?.filterIsInstance<CameraMessageBean>()?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    fun addDataSource(list: List<*>?) {
        // Appends after the rows already shown without checking for duplicates; a null list leaves
        // the rows as they are but still redraws them.
        list?.filterIsInstance<CameraMessageBean>()?.let { dataList.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(CameraAlarmDetectionItemBinding.inflate(mInflater, parent, false))

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // position comes from RecyclerView and is always below getItemCount, the size of dataList.
        val item = dataList[position]
        holder.binding.description.text = item.msgTypeContent
        holder.binding.content.text = item.msgContent
        holder.binding.startTime.text = item.dateTime
        // The listeners are set again on every bind, so a recycled row reports the message it now
        // shows, not the one it was created for.
        holder.binding.root.setOnClickListener { listener?.onItemClick(item) }
        holder.binding.root.setOnLongClickListener {
            listener?.onLongClick(item)
            // Returning true consumes the long press, so the plain click listener does not also
            // fire for it.
            true
        }
        holder.binding.snapshot.setOnClickListener { listener?.onItemImgClick(item) }
    }

    class MyHolder(val binding: CameraAlarmDetectionItemBinding) : RecyclerView.ViewHolder(binding.root)
}
