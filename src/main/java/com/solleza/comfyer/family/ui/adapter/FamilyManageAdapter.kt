/*
 * Shows the user's homes as a list and reports taps to an AdapterCallback with the row index and
 * the home. addData, delData, upData, setHomeStatus and setDataSource change the list in place,
 * and each redraws the whole list. Where a method needs a match, it compares homeId. homeStatus
 * decides whether a row shows the join label. addData and upData ignore a null bean, delData
 * ignores a homeId of zero, and setHomeStatus ignores any homeId of zero or less.
 */
package com.solleza.comfyer.family.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solleza.comfyer.family.databinding.ItemFamilyListLayoutBinding
import com.solleza.hw.core.adapter.AdapterCallback
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.res.R

class FamilyManageAdapter(private val mContext: Context?) : RecyclerView.Adapter<FamilyManageAdapter.MyHolder>() {

    private var dataLists: ArrayList<UserHomeBean>? = ArrayList()
    private val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    private var callback: AdapterCallback<UserHomeBean>? = null

    fun setCallback(callback: AdapterCallback<UserHomeBean>?) {
        this.callback = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addData(bean: UserHomeBean?) {
        if (bean == null) {
            return
        }
        dataLists?.add(bean)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun delData(homeId: Long) {
        if (homeId == 0L) {
            return
        }

        // The loop does not stop at the first hit, so with duplicate ids the last match is
        // removed.
        var pos = -1
        dataLists?.forEachIndexed { index, homeBean ->
            if (homeBean.homeId == homeId) {
                pos = index
            }
        }
        if (pos >= 0) {
            dataLists?.removeAt(pos)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return dataLists?.size ?: 0
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataSource(list: ArrayList<UserHomeBean>?) {
        // A null list is ignored and keeps the current rows, while an empty list clears them.
        if (list != null) {
            dataLists?.clear()
            dataLists?.addAll(list)
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setHomeStatus(homeId: Long) {
        // Sets every home with this id to status 2, which binds with the join label hidden; the
        // list is redrawn even if no home matched.
        if (homeId <= 0) {
            return
        }
        dataLists?.let { list ->
            list.forEach {
                if (homeId == it.homeId) {
                    it.homeStatus = 2
                }
            }
            notifyDataSetChanged()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun upData(bean: UserHomeBean?) {
        if (bean == null) {
            return
        }

        // Replaces the last home with the same homeId, and nothing is redrawn if no home matches.
        var pos = -1
        dataLists?.forEachIndexed { index, homeBean ->
            if (homeBean.homeId == bean.homeId) {
                pos = index
            }
        }
        if (pos >= 0) {
            dataLists?.set(pos, bean)
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = dataLists?.get(position) ?: return

        holder.mBinding.textCount.text = bean.name

        // The bind-time position is stored so the click handler can look the home up again in the
        // current list.
        holder.mBinding.layoutItem.tag = position

        // Status 1 shows the join label and statuses 2 and 3 hide it; any other value leaves the
        // label as the reused view last had it.
        when(bean.homeStatus) {
            1 -> {
                holder.mBinding.textName.visibility = View.VISIBLE
                holder.mBinding.textName.text = mContext?.getString(R.string.setting_family_join)
            }
            2, 3 -> {
                holder.mBinding.textName.visibility = View.GONE
            }
        }

        holder.mBinding.layoutItem.setOnClickListener {
            // The index sent to the callback is the position at bind time, which stays current
            // because every change made here rebinds all rows.
            val itemIndex = (it.tag as Int)
            val clickedBean = dataLists?.get(itemIndex)
            LogUtils.e("click content data->" + Gson().toJson(clickedBean))
            callback?.onItemClick(itemIndex, clickedBean!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val mBinding = ItemFamilyListLayoutBinding.inflate(mInflater, parent, false)
        return MyHolder(mBinding)
    }

    inner class MyHolder(var mBinding: ItemFamilyListLayoutBinding) : RecyclerView.ViewHolder(mBinding.root)
}
