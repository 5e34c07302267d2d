/*
 * Shows PpWItemBean items as text rows, one of which is marked selected. A tap reads the row's
 * position from the view's tag, sets selectIdx, rewrites every item's isSelect to match, and
 * redraws the list. Only onClick keeps the flags and selectIdx in step: setDataSource takes the
 * items' flags as given and leaves selectIdx unchanged.
 */
package com.solleza.hw.core.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solleza.hw.core.R
import com.solleza.hw.data.bean.PpWItemBean

/**
 * The single-choice list of SettingListDialog. selectIdx is the item last tapped (or set by the
 * dialog), -1 for none.
 */
class DialogSettingAdapter(ctx: Context) : RecyclerView.Adapter<DialogSettingAdapter.MyHolder>(),
    View.OnClickListener {

    private val dataList = arrayListOf<PpWItemBean>()
    private val mInflater: LayoutInflater = LayoutInflater.from(ctx)
    var selectIdx = -1

    override fun getItemCount(): Int = dataList.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(view: View?) {
        // The tag is set in onBindViewHolder; a view without an Int tag is ignored.
        val position = view?.tag as? Int ?: return
        selectIdx = position
        // Clearing every other flag keeps the choice single: tapping row 2 of 4 leaves only index
        // 2 selected.
        dataList.forEachIndexed { index, item -> item.isSelect = index == selectIdx }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataSource(list: ArrayList<PpWItemBean>?) {
        dataList.clear()
        // The items are copied into dataList, so later changes to the caller's list do not reach
        // the adapter. A null or empty list leaves the adapter empty.
        if (list?.isNotEmpty() == true) dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val item = dataList[position]
        // A txtId of 0 sets no text, and the row keeps whatever text its view already had.
        if (item.txtId != 0) {
            holder.itemText.setText(item.txtId)
        }
        holder.itemText.isSelected = item.isSelect
        // The stored position tells the one shared listener, the adapter itself, which row was
        // tapped.
        holder.itemText.tag = position
        holder.itemText.setOnClickListener(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(mInflater.inflate(R.layout.setting_list_item, parent, false))
    }

    class MyHolder(view: View) : RecyclerView.ViewHolder(view) {
        val itemText: TextView = view.findViewById<TextView>(R.id.tv_ppw_setting_item)!!
    }
}
