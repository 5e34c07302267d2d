/*
 * Lets a screen set up its binding as an extension on DB.
 */
package com.solleza.comfyer.base

import androidx.databinding.ViewDataBinding

interface BaseBinding<DB : ViewDataBinding> {
    fun DB.initBinding()
}
