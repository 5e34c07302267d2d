/*
 * Abstract base for objects exposed to a WebView's JavaScript. Each @JavascriptInterface method is
 * a hook that scripts call by name with one loosely typed argument. The base versions do nothing,
 * so subclasses override only the hooks they handle. It keeps the hosting activity and an optional
 * fragment, a Gson adapter for decoding map payloads, the activity's lifecycle coroutine scope and
 * a result launcher. JavaScript calls arrive on a WebView background thread, so overrides that
 * touch views must switch to the main thread, for example through mScope.
 */
package com.solleza.comfyer.dsbridge

import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken

/**
 * 系统提供Api 方法
 */
abstract class HtmlWebApi(
    val act: AppCompatActivity,
    val frag: Fragment?
) {
    var gson: Gson = Gson()

    /**
     * Coroutines launched here are cancelled when the activity is destroyed.
     */
    var mScope: LifecycleCoroutineScope = act.lifecycleScope

    /**
     * Parses a JSON object into HashMap<String, Any>; Gson turns JSON numbers in such maps into
     * Double.
     */
    var mapAdapter: TypeAdapter<HashMap<String, Any>> =
        gson.getAdapter(object : TypeToken<HashMap<String, Any>>() {})

    /**
     * Null when there is no fragment. Registration happens during construction, so the object must
     * be built before the fragment starts. The callback ignores the result.
     */
    val mLoginLauncher: ActivityResultLauncher<Intent>? =
        frag?.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Uri.parse does no validation. startActivity throws ActivityNotFoundException if no app can
     * view the URL.
     */
    fun toWebview(url: String) {
        val data: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, data)
        act.startActivity(intent)
    }

    /**
     * 显示隐藏 设置 按钮
     */
    @JavascriptInterface
    open fun showSetup(status: Any?) {}

    /**
     * 显示隐藏 我的页面
     */
    @JavascriptInterface
    open fun showPhoto(status: Any?) {}

    /**
     * 显示隐藏 右上角分享
     */
    @JavascriptInterface
    open fun onShare(status: Any?) {}

    /**
     * 显示隐藏标题栏
     */
    @JavascriptInterface
    fun titleBackground(status: Any?) {}

    /**
     * Unlike the other hooks, titleBackground above is not open, so it always does nothing.
     */
    @JavascriptInterface
    open fun onMounted(status: Any?) {}

    /**
     * 关于页面
     */
    @JavascriptInterface
    open fun openAbout(status: Any?) {}

    /**
     * app注销方法
     */
    @JavascriptInterface
    open fun openLogout(status: Any?) {}

    /**
     * 编辑页面
     */
    @JavascriptInterface
    open fun editContent(status: Any?) {}

    /**
     * 调用手机sim卡
     */
    @JavascriptInterface
    open fun openSim(status: Any?) {}

    /**
     * 显示隐藏底部tabbar
     */
    @JavascriptInterface
    open fun tabberShow(status: Any?) {}

    /**
     * 首页时间颜色设置
     */
    @JavascriptInterface
    open fun timeColor(status: Any?) {}

    /**
     * 首页导航激活方法
     */
    @JavascriptInterface
    open fun openjiHuo(status: Any?) {}


    /**
     * 隐私页面
     */
    @JavascriptInterface
    open fun showPrivacy(status: Any?) {}

    /**
     * edit跳转外链浏览器
     */
    @JavascriptInterface
    open fun openBrowser(status: Any?) {}


    /**
     * log 登录
     */
    @JavascriptInterface
    open fun showLogin(param: Any?) {}

    /**
     * log 相册
     */
    @JavascriptInterface
    open fun cloudAlbum(param: Any?) {}


    /**
     * 升级页
     */
    @JavascriptInterface
    open fun showUpgradation(param: Any?) {}

    /**
     * 自定义跳转浏览器
     */
    @JavascriptInterface
    open fun openCustomBrowsing(param: Any?) {}
}
