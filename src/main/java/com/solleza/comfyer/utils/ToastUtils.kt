/*
 * Shows long or short toasts from text or a string resource through the application context
 * MyApplication.mApp. It must be set before any call, since the !! throws NullPointerException
 * when it is null.
 */
package com.solleza.comfyer.utils

import android.widget.Toast
import androidx.annotation.StringRes
import com.solleza.comfyer.MyApplication

object ToastUtils {

    fun showLong(str: String) {
        Toast.makeText(MyApplication.mApp!!, str, Toast.LENGTH_LONG).show()
    }

    fun showLong(@StringRes resId: Int) {
        Toast.makeText(MyApplication.mApp!!, resId, Toast.LENGTH_LONG).show()
    }

    fun showShort(str: String) {
        Toast.makeText(MyApplication.mApp!!, str, Toast.LENGTH_SHORT).show()
    }

    fun showShort(@StringRes resId: Int) {
        Toast.makeText(MyApplication.mApp!!, resId, Toast.LENGTH_SHORT).show()
    }
}
