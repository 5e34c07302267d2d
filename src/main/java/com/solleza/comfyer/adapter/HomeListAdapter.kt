/*
 * An adapter built on BaseAdapter that lists a user's homes, showing each home's name and either a
 * room and device summary or a placeholder text; list, mContext and mInflater are inherited from
 * BaseAdapter.
 */
package com.solleza.comfyer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup

import com.solleza.comfyer.databinding.UserHomeItemLayoutBinding
import com.solleza.hw.core.adapter.BaseAdapter
import com.solleza.hw.core.adapter.BaseViewHolder
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.res.R

class HomeListAdapter constructor(context: Context) :
    BaseAdapter<UserHomeBean, UserHomeItemLayoutBinding>(context) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<UserHomeItemLayoutBinding> {
        val binding = UserHomeItemLayoutBinding.inflateWithGroup(mInflater, parent, false)
        return BaseViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder<UserHomeItemLayoutBinding>, position: Int) {
        val item = list[position]

        holder.mBinding?.nameText?.text = item.name
        // When there are no rooms, the placeholder replaces the whole summary even if deviceCount
        // is above zero; with 2 rooms and 5 devices, the two formatted strings are joined by " |
        // ".
        if (item.roomCount > 0) {
            holder.mBinding?.detailText?.text =
                mContext.getString(R.string.lots_rooms, item.roomCount)
                .toString() + " | " + mContext.getString(R.string.lots_equipment, item.deviceCount)
        } else {
            holder.mBinding?.detailText?.text = mContext.getString(R.string.waiting_perfection)
        }
    }
}
