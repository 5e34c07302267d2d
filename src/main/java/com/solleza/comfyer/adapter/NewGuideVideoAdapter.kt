/*
 * RecyclerView adapter that inflates a GuideVideoItemBinding per row and keeps the row data in its
 * own list. The item count always equals that list's size.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.bean.GuideVideoBean
import com.solleza.comfyer.databinding.GuideVideoItemBinding

class NewGuideVideoAdapter(context: Context) :
    RecyclerView.Adapter<NewGuideVideoAdapter.MyViewHolder>() {

    private val dataList by lazy {
        ArrayList<GuideVideoBean>()
    }
    private var mInflater: LayoutInflater = LayoutInflater.from(context);

    inner class MyViewHolder(viewBinding: GuideVideoItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * The holder exposes the inflated binding so the adapter can reach the row's views without
         * looking them up again.
         */
        var mItemViewBinding: GuideVideoItemBinding = viewBinding
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val bind = GuideVideoItemBinding.inflate(mInflater, parent, false)
        return MyViewHolder(bind)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

    }

    /**
     * Copies the given beans into the adapter's own list, so later changes to the caller's list do
     * not affect it. A null list leaves the adapter empty, and every call refreshes the whole
     * view.
     */
    fun setDataSource(list: List<GuideVideoBean>?) {
        dataList.clear()
        if (list != null) {
            dataList.addAll(list)
        }

        notifyDataSetChanged()
    }
}
