/*
 * Shows guide videos in a WebView that loads a bundled HTML page, gives that page a video list
 * from the view model, and changes screen orientation when the page asks. onCreate sets the titles
 * and back buttons and then calls initWebView. When the page finishes loading, getVideoList
 * observes the view model, turns a successful result into JSON with Gson and sends it to the page
 * through callJs. The page reaches the activity through the "phone" JavaScript interface. When a
 * configuration change arrives, the activity sets immersive mode, swaps the two navigation bars
 * and reports back with changeScreenFinish.
 */
package com.solleza.comfyer.ui

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.solleza.comfyer.R
import com.solleza.comfyer.base.BaseVmDbActivity
import com.solleza.comfyer.common.StatusCode
import com.solleza.comfyer.databinding.GuideVideoLayoutBinding
import com.solleza.comfyer.utils.ToastUtils
import com.solleza.comfyer.vm.GuideVideoViewModel
import com.solleza.comfyer.widget.dialog.DelayDismissListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

class GuideVideoActivity :
    BaseVmDbActivity<GuideVideoViewModel, GuideVideoLayoutBinding>(),
    View.OnClickListener {

    /**
     * Created in onCreate before initWebView runs, so it exists before any onPageFinished
     * callback.
     */
    private lateinit var mLoadingFragment: LoadingFragment

    private var mScope: CoroutineScope = MainScope()
    /**
     * Kept so that onDestroy can cancel the job that hides the mask.
     */
    private var job1: Job? = null

    override fun getLayout(): Int = R.layout.guide_video_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind.titleText.setText(R.string.guide_video_title)
        mDatabind.titleText2.setText(R.string.guide_video_title)
        mDatabind.naviBackIcon.setOnClickListener(this)
        mDatabind.naviBackIcon2.setOnClickListener(this)
        mLoadingFragment = LoadingFragment()
        initWebView()
    }

    private fun initWebView() {
        mDatabind.webviewMask.visibility = View.VISIBLE
        val settings = mDatabind.videoWebView.settings
        settings.javaScriptEnabled = true
        settings.builtInZoomControls = false
        mDatabind.videoWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        mDatabind.videoWebView.clearCache(true)
        mDatabind.videoWebView.clearHistory()
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings.domStorageEnabled = true
        mDatabind.videoWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The list is requested only after the page has loaded, so addVideoList exists in
                // the page by the time callJs runs.
                getVideoList()
            }
        }
        // The timestamp query, such as video.html?t=1700000000000, makes each load URL different.
        mDatabind.videoWebView.loadUrl("file:///android_asset/video.html?t=" + Date().time)
        mDatabind.videoWebView.addJavascriptInterface(JsCallPhone(), "phone")
        // Hide the mask over the web view after a short delay
        job1 = lifecycleScope.launch (Dispatchers.IO) {
            // Waits one second, then switches to the main thread, because views may only be
            // changed there.
            delay(1000)
            lifecycleScope.launch(Dispatchers.Main){
                mDatabind.webviewMask.visibility = View.INVISIBLE
            }
        }
    }

    private fun getVideoList() {
        mLoadingFragment.show(supportFragmentManager, "loadingFrag")
        // A null result, or any status code other than these three, matches no branch and leaves
        // the loading dialog showing.
        mViewModel.getVideoList().observe(this, {
            when (it?.statusCode) {
                StatusCode.Success.value -> {
                    val listJson = Gson().toJson(it?.data)
                    callJs(listJson)
                    mLoadingFragment.dismissAllowingStateLoss()
                }

                StatusCode.Failed.value -> {
                    mLoadingFragment.dismissAllowingStateLoss()
                    ToastUtils.showLong(R.string.tip_guide_video_list_failed)
                }
                StatusCode.Error.value -> {
                    // For Error, the toast waits until the delayed dismissal has finished, while
                    // Failed dismisses and shows the toast at once.
                    mLoadingFragment.setDelayListener(object : DelayDismissListener() {
                        override fun onFinishDismissDelay() {
                            super.onFinishDismissDelay()
                            ToastUtils.showLong(R.string.tip_guide_video_list_failed)
                        }
                    })
                    mLoadingFragment.dismissDelay()
                }
            }
        })
    }

    /**
     * Backslashes are escaped first so that the backslashes added for quotes are not doubled
     * later. For example, a'b\c becomes a\'b\\c.
     */
    fun callJs(jsonStr: String) {
        // Escape for a single-quoted JavaScript string literal
        val escaped = jsonStr.replace("\\", "\\\\").replace("'", "\\'")
            .replace("\n", "\\n").replace("\r", "\\r")
        // The javascript: URL runs addVideoList in the loaded page, passing the escaped JSON
        // string.
        mDatabind.videoWebView.loadUrl("javascript:addVideoList('$escaped')")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Both back icons, one in each navigation bar, close the activity.
            R.id.iv_navi_back, R.id.iv_navi_back2 -> {
                finish()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.e("android-solleza", "onConfigurationChanged: " + newConfig.orientation)

        // By this point super has run, so changeScreen reads the new orientation from
        // resources.configuration.
        changeScreen()

        // Landscape shows the second bar and hides the first. Every other orientation does the
        // reverse.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mDatabind.naviBar.visibility = View.GONE
            mDatabind.naviBar2.visibility = View.VISIBLE
        } else {
            mDatabind.naviBar.visibility = View.VISIBLE
            mDatabind.naviBar2.visibility = View.GONE
        }
        // Tells the page that the orientation switch has finished.
        mDatabind.videoWebView.loadUrl("javascript:changeScreenFinish(true)");
    }

    private fun changeScreen() {
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            ImmersionBar.with(this)
                .fullScreen(false)
                .hideBar(BarHide.FLAG_SHOW_BAR)
                .init()
        } else {
            ImmersionBar.with(this)
                .fullScreen(true)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init()
        }
    }

    inner class JsCallPhone {
        @JavascriptInterface
        fun changeScreen(flag: Boolean) {
            Log.e("android-solleza", "changeScreen: " + flag)
            // false from the page asks for landscape, and true asks for portrait.
            if (!flag) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job1?.cancel()
    }
}
