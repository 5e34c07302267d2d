/*
 * Wipes a WebView's loading, history, cache and form data, detaches it from its parent, then
 * destroys it.
 */
package com.solleza.hw.core.utils

import android.view.ViewGroup
import android.webkit.WebView

fun WebView.destroyWebView() {
    try {
        stopLoading()
        clearHistory()
        clearCache(true)
        clearFormData()
        removeAllViews()
        (parent as? ViewGroup)?.removeView(this)
        destroy()
    } catch (e: Exception) {
        // Failures are only logged, never rethrown.
        LogUtils.e("Error destroying WebView Exception->${e.message}")
    }
}
