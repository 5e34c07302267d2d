package com.solleza.hw.core.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * List adapter over item bindings: holds the items in [list], the context and inflater for the
 * holders, and the page's click callback.
 */
abstract class BaseAdapter<T, DB : ViewBinding>(context: Context) :
    RecyclerView.Adapter<BaseViewHolder<DB>>() {

    protected val mContext: Context = context

    protected val mInflater: LayoutInflater = LayoutInflater.from(context)

    val list = ArrayList<T>()

    protected var mCallback: AdapterCallback<T>? = null

    fun setCallback(callback: AdapterCallback<T>?) {
        mCallback = callback
    }

    /** Replaces the items; a null or empty [data] empties the list. */
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("NotifyDataSetChanged")
    open fun setDataSource(data: List<Any?>?) {
        list.clear()
        // The cast is unchecked: an element of the wrong type fails only where it is used as T,
        // not here.
        data?.forEach { list.add(it as T) }
        // Redraws the whole list, with no item animations.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size
}
