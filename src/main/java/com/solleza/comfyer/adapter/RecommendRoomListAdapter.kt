/*
 * Lists rooms, each with a check icon that a tap toggles by flipping the bean's sel flag.
 * getSelectRooms later collects the names of every room left selected. Selection is kept only in
 * the beans of the inherited list, and each bind reads it back from there.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.RecommendRoomListLayoutBinding
import com.solleza.hw.core.adapter.BaseAdapter
import com.solleza.hw.core.adapter.BaseViewHolder
import com.solleza.hw.data.bean.UserRoomBean

class RecommendRoomListAdapter(context: Context)
    :BaseAdapter<UserRoomBean, RecommendRoomListLayoutBinding>(context),
        View.OnClickListener {
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ll_recommend_room_container ->{
                if (v.tag is Int) {
                    val idx = v.tag as Int
                    // The state is flipped in the bean itself, then only this row is refreshed so
                    // its icon redraws.
                    list[idx].sel = !list[idx].sel
                    notifyItemChanged(idx)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<RecommendRoomListLayoutBinding> {
        val binding = RecommendRoomListLayoutBinding.inflate(
            mInflater,
            parent,
            false
        )
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<RecommendRoomListLayoutBinding>,
        position: Int
    ) {
        val bean = list[position]
        holder.mBinding?.roomNameText?.text = bean.name
        holder.mBinding?.roomChooseIcon?.isSelected = bean.sel
        // The position stored in the tag is how onClick finds the bean to toggle.
        holder.mBinding?.rootLayout?.tag = position
        //listener
        holder.mBinding?.rootLayout?.setOnClickListener(this)
    }

    /**
     * Returns selected room names in list order, with null names as empty strings; e.g. rooms A
     * (sel), B, C (sel) give ["A", "C"], and no selection gives an empty list.
     */
    fun getSelectRooms():ArrayList<String>{
        val selectRoos = ArrayList<String>()
        list.forEach {
            if(it.sel){
                selectRoos.add(it.name?:"")
            }
        }
        return selectRoos
    }

}
