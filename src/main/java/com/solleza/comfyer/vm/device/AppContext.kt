package com.solleza.comfyer.vm.device

import com.solleza.comfyer.MyApp

/**
 * The app's context for the view models' texts.
 */
object AppContext {
    /**
     * Throws NullPointerException if called before MyApp sets mAppContext.
     */
    fun getString(resId: Int): String = MyApp.mAppContext!!.getString(resId)
}
