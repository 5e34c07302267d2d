/*
 * Shows guide videos in a WebView that loads a local HTML page. When the page finishes loading,
 * the activity asks the view model for the video list, and the observer serializes the result and
 * passes it to the page's addVideoList function. The page can call back through the "phone" bridge
 * to request an orientation change. onConfigurationChanged then swaps the navigation bars and
 * background and calls the page's changeScreenFinish. A mask covers the WebView for about a second
 * after setup; a coroutine job hides it, and onDestroy cancels that job.
 */
package com.solleza.comfyer.ui.user

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.solleza.comfyer.R
import com.solleza.comfyer.databinding.GuideVideoLayoutBinding
import com.solleza.comfyer.vm.user.GuideVideoViewModel
import com.solleza.hw.core.base.AppActivity
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.ToastUtils
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuideVideoActivity : AppActivity<GuideVideoViewModel, GuideVideoLayoutBinding>(),
  View.OnClickListener {

  /**
   * Reads the activity's current configuration, so it applies the status bar handling for
   * whichever orientation is now active.
   */
  @SuppressLint("SourceLockedOrientationActivity")
  private fun changeScreen() {
    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      changeScreenToLandscape(mDatabind.statusBarView)
    } else {
      changeScreenToPortrait(mDatabind.statusBarView)
    }
  }

  private fun getVideoList() {
    mViewModel.getVideoList("")
  }

  @SuppressLint("JavascriptInterface")
  private fun initWebView() {
    mDatabind.webviewMask.visibility = View.VISIBLE
    val webSettings = mDatabind.videoWebView.settings
    webSettings.javaScriptEnabled = true
    webSettings.builtInZoomControls = false
    mDatabind.videoWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
    mDatabind.videoWebView.clearCache(true)
    mDatabind.videoWebView.clearHistory()
    webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
    webSettings.domStorageEnabled = true

    mDatabind.videoWebView.webViewClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Fetching only after the page has loaded means addVideoList exists in the page when the
        // result is passed in.
        getVideoList()
      }
    }
    // The current time in milliseconds goes in the query so each load requests a distinct URL.
    mDatabind.videoWebView.loadUrl("file:///android_asset/video.html?t=" + Date().time)
    // The page reaches JsCallPhone as an object named phone.
    mDatabind.videoWebView.addJavascriptInterface(JsCallPhone(), "phone")
    // Hide the loading mask after a short delay
    maskJob = lifecycleScope.launch(Dispatchers.IO) {
      delay(1000)
      // The delay runs on IO, but view visibility is changed back on the main dispatcher.
      lifecycleScope.launch(Dispatchers.Main) {
        mDatabind.webviewMask.visibility = View.INVISIBLE
      }
    }
  }


  inner class JsCallPhone {
    // 切换App布局
    @JavascriptInterface
    fun changeScreen(isFullScreen:Boolean) {
      LogUtils.e( " changeScreen: $isFullScreen")
      if (!isFullScreen) {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
      }else{
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
      }
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  fun callJs(jsonStr: String) {
    LogUtils.e("jsonStr=$jsonStr")
    // Gson wraps the already serialized JSON into a JSON string literal, so [{"a":1}] reaches the
    // page as "[{\"a\":1}]" and the page must parse it again.
    mDatabind.videoWebView.evaluateJavascript("addVideoList(" + Gson().toJson(jsonStr) + ")", null)
  }

  override fun createObserver() {
    super.createObserver()
    // Status 200 forwards the data to the page, -1 shows a failure toast, and any other status is
    // ignored.
    mViewModel.getVideoListResult.observe(this) {
      when (it.status) {
        200 -> {
          val jsonStr = Gson().toJson(it.data)
          callJs(jsonStr)
        }
        -1 -> {
          ToastUtils.showToast(com.solleza.hw.res.R.string.tip_guide_video_list_failed)
        }
      }
    }
  }

  override fun getLayout(): Int {
    return R.layout.guide_video_layout
  }

  override fun initView(savedInstanceState: Bundle?) {
    super.initView(savedInstanceState)
    mDatabind.titleText.setText(com.solleza.hw.res.R.string.guide_video_title)
    mDatabind.titleText2.setText(com.solleza.hw.res.R.string.guide_video_title)
    mDatabind.naviBackIcon.setOnClickListener(this)
    mDatabind.naviBackIcon2.setOnClickListener(this)
    initWebView()
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      // Both back icons close the screen; each navigation bar has one.
      R.id.iv_navi_back, R.id.iv_navi_back2 -> {
        finish()
      }
    }
  }

  /**
   * Holds the delayed mask-hiding coroutine so onDestroy can cancel it.
   */
  private var maskJob: Job? = null
  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    LogUtils.e("onConfigurationChanged: " + newConfig.orientation)
    changeScreen()
    // Landscape uses a black background and the second navigation bar; portrait uses white and the
    // first bar.
    if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
      mDatabind.rootLayout.setBackgroundResource(R.color.black)
      mDatabind.naviBar.visibility = View.GONE
      mDatabind.naviBar2.visibility = View.VISIBLE
    } else {
      mDatabind.rootLayout.setBackgroundResource(R.color.white)
      mDatabind.naviBar.visibility = View.VISIBLE
      mDatabind.naviBar2.visibility = View.GONE
    }
    // Tells the page the layout swap is done, after the bars and background have changed.
    mDatabind.videoWebView.loadUrl("javascript:changeScreenFinish(true)")
  }

  override fun onDestroy() {
    super.onDestroy()
    maskJob?.cancel()
  }

}
