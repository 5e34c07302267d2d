/*
 * Shows language choices as a single-selection list and reports the chosen entry through an
 * AdapterCallback. setDatasource copies the beans into the adapter's own list. onBindViewHolder
 * stores each row's position in its root layout tag. onClick reads that tag back, moves the
 * selection flag, rebinds every row and then calls the callback.
 */
package com.solleza.comfyer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.AppLanguageItemBinding
import com.solleza.hw.data.bean.AppLanguageBean

class AppLanguageAdapter(context: Context) :
    RecyclerView.Adapter<AppLanguageAdapter.MyHolder>(), View.OnClickListener {
    private var mInflater: LayoutInflater = LayoutInflater.from(context)
    private var list: ArrayList<AppLanguageBean> = ArrayList()
    private var callback: AdapterCallback<AppLanguageBean>? = null

    fun setCallback(callback: AdapterCallback<AppLanguageBean>?) {
        this.callback = callback
    }

    /**
     * A null or empty argument leaves the adapter empty. The list is copied but the beans are
     * shared, so isSelect changes made in onClick also show in the caller's objects.
     */
    fun setDatasource(list: ArrayList<AppLanguageBean>?) {
        this.list.clear()
        if (list != null && list.isNotEmpty()) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: MyHolder, i: Int) {
        val bean = list[i]
        holder.mBinding?.apply {
            chooseIcon.visibility = if (bean.isSelect) {
                View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the name does not shift
                // when the selection moves.
                View.INVISIBLE
            }
            nameText.text = bean.languageName
            rootLayout.tag = i
            rootLayout.setOnClickListener(this@AppLanguageAdapter)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MyHolder {
        return MyHolder(AppLanguageItemBinding.inflateWithParent(mInflater, parent, false))
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        val viewId = view.id
        when (viewId) {
            R.id.ll_app_language_container -> {
                var tag = view.tag
                if (tag is Int) {
                    // Tapping the row that is already selected does nothing, so the callback fires
                    // only when the selection changes. For example, with three rows and row 1
                    // selected, tapping row 2 sets the flags to false, false, true.
                    if (list[tag].isSelect) {
                        return
                    }
                    for (i in list.indices) {
                        list[i].isSelect = tag == i
                    }
                    notifyDataSetChanged()
                    callback?.onItemClick(list[tag])
                }
            }
            else -> {}
        }
    }

    inner class MyHolder(binding: AppLanguageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        var mBinding: AppLanguageItemBinding? = binding
    }
}
