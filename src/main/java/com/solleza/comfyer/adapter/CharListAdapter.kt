/*
 * Shows a sorted list of strings, one text view per row, and lets callers read a row's string back
 * by index.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R

class CharListAdapter(context: Context) :
    RecyclerView.Adapter<CharListAdapter.MyViewHolder>() {
    private var mInflater = LayoutInflater.from(context)
    private val list by lazy { ArrayList<String>() }

    /**
     * Returns null for any index outside 0 until itemCount, so callers can pass a position without
     * checking its bounds first.
     */
    fun getChar(index: Int): String? {
        return if (index in 0 until itemCount) list[index] else null
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setDataSource(list: ArrayList<String>?) {
        this.list.clear()
        if (list != null) {
            this.list.addAll(list)
            // Natural String order is case-sensitive: the input b, A, a becomes A, a, b. getChar
            // indexes refer to this sorted order, not to the caller's order.
            this.list.sort()
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
        holder.tv_char?.text = list[i]
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyViewHolder {
        return MyViewHolder(mInflater.inflate(R.layout.char_list_item, parent, false))
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv_char: TextView? = itemView.findViewById(R.id.tv_char_str)
    }
}
