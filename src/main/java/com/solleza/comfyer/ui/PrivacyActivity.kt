/*
 * Shows the privacy policy from bundled HTML assets in a WebView, with Chinese or English chosen
 * by the device language code. A mask covers the web view while the page loads, and a coroutine
 * hides it one second later. onDestroy cancels that coroutine, and the back icon finishes the
 * activity.
 */
package com.solleza.comfyer.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.solleza.comfyer.base.BaseActivity
import com.solleza.comfyer.databinding.PrivacyLayoutBinding
import com.solleza.comfyer.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.solleza.comfyer.R

class PrivacyActivity : BaseActivity(), View.OnClickListener {
    lateinit var mViewBinding: PrivacyLayoutBinding;

    private var job1: Job? = null;

    private val mScope = MainScope();

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        mViewBinding = PrivacyLayoutBinding.inflate(layoutInflater);
        setContentView(mViewBinding.root);

        mViewBinding.ivNaviBack.setOnClickListener(this);

        val languageCode: String = AppUtils.getInstance().getLanguageOnly(this@PrivacyActivity)
        // The code is lowercased before matching, so "ZH" also picks the Chinese file, and every
        // other code gets the English page.
        val fileUrl = when (languageCode.lowercase()) {
            "zh" -> {
                "file:///android_asset/privacy/privacy_zh.html"
            }

            else -> "file:///android_asset/privacy/privacy_en.html"
        };

        // The mask stays up for the fixed one-second delay below, whether or not the page has
        // finished loading by then.
        mViewBinding.llWebviewMask.visibility = View.VISIBLE;

        mViewBinding.wvPrivacyWeb.settings.javaScriptEnabled = true;
        // Hide the loading mask on the main thread after a short delay
        job1 = lifecycleScope.launch(Dispatchers.IO) {
            delay(1000);
            // The delay runs on IO, but view visibility has to change on the main thread, so a
            // nested launch switches back before touching the mask.
            lifecycleScope.launch(Dispatchers.Main) {
                mViewBinding.llWebviewMask.visibility = View.INVISIBLE;
            }
        }
        mViewBinding.wvPrivacyWeb.loadUrl(fileUrl);
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_navi_back -> {
                finish();
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy();
        // If the screen closes within the first second, this stops the pending mask update.
        job1?.cancel();
    }
}
