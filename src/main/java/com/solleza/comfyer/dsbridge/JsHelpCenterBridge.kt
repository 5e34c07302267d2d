/*
 * Gives a help-center web page two script-callable actions: close the hosting page or open the
 * feedback form. Both report true back to the script.
 */
package com.solleza.comfyer.dsbridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import com.solleza.app.user.ui.feedback.FeedBackSubmitActivity
import com.solleza.hw.core.utils.LogUtils

class JsHelpCenterBridge(private val context: Context) {

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    @JavascriptInterface
    fun closePage(flag: Any): Boolean {
        LogUtils.e("closePage->$flag")
        (context as Activity).finish()
        return true
    }

    @JavascriptInterface
    fun openFeedBack(flag: Any): Boolean {
        LogUtils.e("openFeedBack->flag")
        val intent = Intent(context, FeedBackSubmitActivity::class.java)
        context.startActivity(intent)
        return true
    }
}
