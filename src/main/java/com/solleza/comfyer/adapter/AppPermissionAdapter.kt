/*
 * Lists permission entries in two row styles, chosen by each bean's type field, and forwards taps
 * on enabled rows to an AdapterCallback. getItemViewType returns bean.type. onCreateViewHolder
 * inflates an AppPermissionItemBinding for type 1 and a SystemPermissionItemBinding for every
 * other value, and onBindViewHolder checks the holder's binding class before filling it. Each
 * bound row carries its bean in the root layout tag, and onClick reads the bean back from there
 * rather than a position.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.AppPermissionItemBinding
import com.solleza.comfyer.databinding.SystemPermissionItemBinding
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.AppPermissionBean

class AppPermissionAdapter(context: Context) :
    RecyclerView.Adapter<AppPermissionAdapter.MyHolder>(), View.OnClickListener {
    private var mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mContext: Context = context
    private var list: ArrayList<AppPermissionBean> = ArrayList()
    private var mCallback: AdapterCallback<AppPermissionBean>? = null

    fun setCallback(mCallback: AdapterCallback<AppPermissionBean>?) {
        this.mCallback = mCallback
    }

    fun setDatasource(list: ArrayList<AppPermissionBean>?) {
        this.list.clear()
        if (list != null) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * This value picks both the layout in onCreateViewHolder and the branch in onBindViewHolder,
     * so both must treat 1 the same way. Any value other than 1 goes to the system permission
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    override fun onBindViewHolder(holder: MyHolder, i: Int) {
        val bean = list[i]
        LogUtils.e("bean.name=" + bean.name)
        // The is-checks below leave the row unbound instead of casting if the holder's binding
        // class does not match the type.
        if (getItemViewType(i) == 1) {
            val mBinding = holder.mBinding
            if (mBinding is AppPermissionItemBinding) {
                mBinding.apply {
                    // A disabled bean puts the row into the selected state, so the layout's
                    // selector can draw it differently. onClick also ignores such a row.
                    rootLayout.isSelected = !bean.isEnable
                    // A null name or description shows the shared none string instead of empty
                    // text.
                    nameText.text = bean.name ?: mContext.getString(com.solleza.hw.res.R.string.none)
                    describeText.text = bean.describe ?: mContext.getString(com.solleza.hw.res.R.string.none)
                    switchIcon.isSelected = bean.isOn
                    rootLayout.tag=bean
                    rootLayout.setOnClickListener(this@AppPermissionAdapter)
                }
            }
        } else {
            val mBinding = holder.mBinding
            if (mBinding is SystemPermissionItemBinding) {
                mBinding.apply {
                    rootLayout.isSelected = !bean.isEnable
                    nameText.text = bean.name ?: mContext.getString(com.solleza.hw.res.R.string.none)
                    describeText.text = bean.describe ?: mContext.getString(com.solleza.hw.res.R.string.none)
                    // System rows show text instead of a switch icon: the uispecs_switch_open
                    // string when the bean is on, otherwise the go_set string.
                    switchText.text = if (bean.isOn) {
                        mContext.getString(com.solleza.hw.res.R.string.uispecs_switch_open)
                    } else {
                        mContext.getString(com.solleza.hw.res.R.string.go_set)
                    }
                    rootLayout.tag=bean
                    rootLayout.setOnClickListener(this@AppPermissionAdapter)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyHolder {
        return if (i == 1) {
            MyHolder(
                AppPermissionItemBinding.inflateWithParent(mInflater, parent, false),
                i
            )
        } else {
            MyHolder(
                SystemPermissionItemBinding.inflateLayoutWithGroup(
                    mInflater,
                    parent,
                    false
                ), i
            )
        }
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        val viewId = view.id
        when (viewId) {
            R.id.ll_permission_container -> {
               var tag = view.tag
                if (tag is AppPermissionBean) {
                   // Only enabled beans reach the callback, which receives the bean taken from the
                   // tag.
                   if (tag.isEnable){
                       mCallback?.onItemClick(tag)
                   }
                }
            }
        }
    }

    inner class MyHolder(binding: ViewDataBinding, type: Int) : RecyclerView.ViewHolder(binding.root) {
        var mBinding: ViewDataBinding? = binding
        /**
         * The view type this holder was created for. onBindViewHolder does not read it and calls
         * getItemViewType instead.
         */
        var type: Int = type
    }
}
