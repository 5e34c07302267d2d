/*
 * Shows ContentBean rows whose type decides whether an arrow or a value text appears beside the
 * title, and reports taps with the row's position and bean. onBindViewHolder stores the position
 * in the item view's tag and sets this adapter as the click listener. onClick reads the tag back
 * and looks the bean up in dataList.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.bean.ContentBean
import com.solleza.comfyer.databinding.ItemContentBinding

class ContentListAdapter(context: Context) : RecyclerView.Adapter<ContentListAdapter.MyHolder>(),
    View.OnClickListener {
    private val dataList: ArrayList<ContentBean> by lazy { ArrayList() }
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mOnItemClickListener: AdapterCallback<ContentBean>? = null
    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The given list is copied into dataList, so later changes to the caller's list do not reach
     * the adapter until this is called again.
     */
    fun setDataSource(mList: ArrayList<ContentBean>) {
        dataList.clear()
        dataList.addAll(mList)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(mOnItemClickListener: AdapterCallback<ContentBean>?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.cl_item_content -> {
                // A tag that is not an Int, or a position no longer inside dataList, throws inside
                // this block, and the tap is dropped without calling the listener.
                try {
                    val position = v.tag as Int
                    mOnItemClickListener?.onItemClick(position, dataList[position])
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun onBindViewHolder(holder: MyHolder, i: Int) {
        val bean = dataList[i];
        // The tag is rewritten on every bind, so it follows the row's current position after
        // notifyDataSetChanged.
        holder.itemView.tag = i;
        holder.itemView.setOnClickListener(this)
        // Type 1 shows only the arrow, type 2 shows only bean.value (empty when null), and any
        // other type hides both. INVISIBLE keeps their space, so the title stays in place.
        when (bean.type) {
            1 -> {
                holder.mItemViewBinding.apply {
                    contentText.visibility = View.INVISIBLE
                    arrowImage.visibility = View.VISIBLE
                }
            }
            2 -> {
                holder.mItemViewBinding.apply {
                    contentText.visibility = View.VISIBLE
                    arrowImage.visibility = View.INVISIBLE
                    contentText.text = bean.value ?: ""
                }
            }
            else -> {
                holder.mItemViewBinding.apply {
                    contentText.visibility = View.INVISIBLE
                    arrowImage.visibility = View.INVISIBLE
                }
            }
        }
        holder.mItemViewBinding.titleText.text = bean.title ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(ItemContentBinding.inflateAttach(mInflater, parent, false))
    }

    inner class MyHolder(mViewBinding: ItemContentBinding) : RecyclerView.ViewHolder(mViewBinding.root) {
        var mItemViewBinding: ItemContentBinding = mViewBinding
    }
}
