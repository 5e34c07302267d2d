/*
 * Shows a help-center page bundled in the app's assets inside a DWebView with a JavaScript bridge
 * object, then passes the app language to the page. onCreate inflates the binding and keeps the
 * web view reference. It then calls loadPage, which sets up and loads once under loadWebFlag, and
 * installs a back handler that walks web history before closing. onDestroy destroys the web view
 * and clears the reference.
 */
package com.solleza.comfyer.ui.user

import android.annotation.SuppressLint
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import com.solleza.comfyer.databinding.NewHelpCenterActBinding
import com.solleza.comfyer.dsbridge.JsHelpCenterBridge
import com.solleza.comfyer.utils.SpUtil
import com.solleza.hw.core.base.BaseActivity
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.LogUtils
import com.calverex.smart.jsbridge.dsbridge.DWebView

class NewHelpCenterActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mViewBinding: NewHelpCenterActBinding
    private var mDWebView: DWebView? = null

    /**
     * Guards loadPage so the web view is set up and loaded at most once per activity instance.
     */
    private var loadWebFlag: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.loadWebFlag = false
        mViewBinding = NewHelpCenterActBinding.inflateDefault(layoutInflater)
        mDWebView = mViewBinding.dWebView
        setContentView(mViewBinding.root)
        this.loadPage()
        this.setupBackPressHandler()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadPage() {
        if (!this.loadWebFlag) {
            // The stored language preference wins; if it is null or empty, the first system
            // locale's language code is used, such as "en".
            var language = SpUtil.getString(this.applicationContext, SPKeys.LOCALE_LANGUAGE)
            if (language.isNullOrEmpty()) {
                language = Resources.getSystem().configuration.locales[0].language
            }
            mDWebView?.settings?.setJavaScriptEnabled(true)
            // Remote inspection of web content is turned on only when the app's manifest marks it
            // debuggable.
            WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            // Registers the bridge object with a null namespace before any page loads, so the page
            // can reach it from the start.
            mDWebView?.addJavascriptObject(JsHelpCenterBridge(this), null)
            mDWebView?.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Runs after every finished page load, including later navigation inside the
                    // web view, so each page receives the same language value.
                    mDWebView?.callHandler("setLang", arrayOf(language))
                }
            }

            // The client and bridge are set before this call, so the first page finish already
            // triggers setLang.
            mDWebView?.loadUrl("file:///android_asset/dist-comfyer/comfyer.html")
            this.loadWebFlag = true
        }
    }

    private fun setupBackPressHandler() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back first steps through web history. Only when there is none left does it close
                // the activity.
                if (mDWebView != null && (mDWebView!!.canGoBack())) {
                    mDWebView?.goBack()
                } else {
                    this@NewHelpCenterActivity.finish()
                }
            }
        })
    }

    override fun onClick(v: View?) {

    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * The reference is cleared only if destroy succeeds; an exception is logged and
     * super.onDestroy still runs.
     */
    override fun onDestroy() {
        mDWebView?.let {
            try {
                it.destroy()
                mDWebView = null
            } catch (e: Exception) {
                LogUtils.e("Error destroying WebView Exception->${e.message}")
            }
        }
        super.onDestroy()
    }

}
