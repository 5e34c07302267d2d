package com.solleza.hw.core.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * A RecyclerView holder over the binding of its item layout.
 */
open class BaseViewHolder<DB : ViewBinding>(binding: DB) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Starts as the constructor's binding; nullable, so readers must handle null.
     */
    var mBinding: DB? = binding
}
