/*
 * Shows one of three policy documents in a WebView, chosen by an index that comes from the intent
 * or from saved state. onCreate sets type first. initViews then uses it to set the title and to
 * pick a Chinese or English URL from the current language. It also shows a loading mask and loads
 * the page. A coroutine hides the mask one second after loading starts, and onDestroy cancels it.
 */
package com.solleza.comfyer.ui.user

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.solleza.comfyer.MyApp
import com.solleza.comfyer.common.AppConfig
import com.solleza.comfyer.databinding.UserProtocolDetailActBinding
import com.solleza.hw.core.base.BaseActivity
import com.solleza.hw.core.common.IntentAction
import com.solleza.hw.core.utils.AppUtils
import com.solleza.hw.res.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UserProtocolDetailActivity : BaseActivity(), View.OnClickListener {

    lateinit var mBinding: UserProtocolDetailActBinding

    /**
     * A value of -1 means no document is chosen. In that case initViews sets no title or URL,
     * loads nothing, and the mask stays visible.
     */
    private var type = -1

    private var url:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserProtocolDetailActBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        // On first launch the intent extra is read, defaulting to -1. After recreation the value
        // stored by onSaveInstanceState is used, so the same document comes back.
        type = if (savedInstanceState == null) {
            intent.getIntExtra(IntentAction.DATA_USER_PROTOCOL_INDEX, -1)
        } else {
            savedInstanceState.getInt(IntentAction.DATA_USER_PROTOCOL_INDEX)
        }

        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stops the pending one-second delay. maskJob is null when no URL was loaded.
        maskJob?.cancel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(IntentAction.DATA_USER_PROTOCOL_INDEX, type)
    }

    private var maskJob: Job? = null
    private fun initViews() {
        mBinding.ttvAppTop.setOnViewClickListener(this)

        // Only an exact lowercased "zh" selects the Chinese URLs. Every other language value gets
        // the English ones.
        val userLanguage = AppUtils.instance.languageOnlyNew.lowercase()

        when (type) {
            0 -> { // 隐私政策
                mBinding.ttvAppTop.setMidText(MyApp.mAppContext?.getString(R.string.privacy).toString())
                url = if (userLanguage == "zh") {
                    AppConfig.PRIVACYAGREEMENT_ZH
                } else {
                    AppConfig.PRIVACYAGREEMENT_EN
                }
            }
            1 -> { // 用户服务协议
                mBinding.ttvAppTop.setMidText(MyApp.mAppContext?.getString(R.string.service_agreement).toString())

                url = if (userLanguage == "zh") {
                    AppConfig.PRIVACY_USER_ZH
                } else {
                    AppConfig.PRIVACY_USER_EN
                }
            }
            2 -> { // 儿童隐私保护政策
                mBinding.ttvAppTop.setMidText(MyApp.mAppContext?.getString(R.string.thing_privacy_children_policy).toString())
                url = if (userLanguage == "zh") {
                    AppConfig.PRIVACY_CHILD_ZH
                } else {
                    AppConfig.PRIVACY_CHILD_EN
                }
            }
        }

        // The mask covers the WebView until maskJob hides it.
        mBinding.llWebviewMask.visibility = View.VISIBLE
        mBinding.wvPrivacyWeb.settings.javaScriptEnabled = true
        mBinding.wvPrivacyWeb.setBackgroundResource(R.color.transparent)

        if (!url.isNullOrEmpty()) {
            // hide the loading mask one second after the page starts loading
            maskJob = lifecycleScope.launch(Dispatchers.IO) {
                // The delay runs on IO, and the view change is then sent to Main, because views
                // may only be touched on the main thread.
                delay(1000)
                lifecycleScope.launch(Dispatchers.Main) {
                    mBinding.llWebviewMask.visibility = View.INVISIBLE
                }
            }
            // The non-null assertion holds because of the isNullOrEmpty check above.
            mBinding.wvPrivacyWeb.loadUrl(url!!)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.top_control_left_img -> {
                finish()
            }
        }
    }
}
