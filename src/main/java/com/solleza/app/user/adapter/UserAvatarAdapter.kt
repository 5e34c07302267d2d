/*
 * Shows the bundled avatars in a RecyclerView and marks selection by file name. setDataSource
 * copies the given list and applies the remembered name again, so a name set before the data
 * arrives still marks its avatar. A tap calls setSelectAvatar, which updates every bean and
 * redraws all rows.
 */
package com.solleza.app.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solleza.app.user.databinding.AvatarItemLayoutBinding
import com.solleza.hw.data.bean.UserAvatarBean

/**
 * The bundled avatars in a grid; a tap selects one, and at most one is selected.
 */
class UserAvatarAdapter(context: Context) : RecyclerView.Adapter<UserAvatarAdapter.MyHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)
    private val list = ArrayList<UserAvatarBean>()
    /**
     * Kept apart from the beans, so the choice survives setDataSource.
     */
    private var selectName: String? = null

    fun setDataSource(data: ArrayList<UserAvatarBean>?) {
        list.clear()
        // A null list leaves the grid empty.
        if (data != null) list.addAll(data)
        setSelectAvatar(selectName)
    }

    /** Selects the avatar with this file name, as the user's avatar address ends. */
    fun setSelectAvatar(fileName: String?) {
        selectName = fileName
        // Every bean is set, not just the match, so the earlier choice is cleared. A null or
        // unknown name leaves none selected, and beans that share a name are all selected.
        list.forEach { it.isSelect = it.fileName == fileName }
        notifyDataSetChanged()
    }

    /**
     * The first selected bean, or null when no bean matched the name.
     */
    fun getSelectAvatar(): UserAvatarBean? = list.firstOrNull { it.isSelect }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder =
        MyHolder(AvatarItemLayoutBinding.inflate(mInflater, parent, false))

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val bean = list[position]
        Glide.with(holder.itemView).load(bean.absolutePath).into(holder.mBinding.avatarImage)
        // Sets the image view's selected state from the bean.
        holder.mBinding.avatarImage.isSelected = bean.isSelect
        // The listener is set again on each bind, replacing the one left on a reused holder.
        holder.itemView.setOnClickListener { setSelectAvatar(bean.fileName) }
    }

    inner class MyHolder(val mBinding: AvatarItemLayoutBinding) : RecyclerView.ViewHolder(mBinding.root)
}
