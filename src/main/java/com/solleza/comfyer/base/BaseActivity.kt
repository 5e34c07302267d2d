/*
 * Sets up the status and navigation bars through ImmersionBar in onCreate: dark status-bar text, a
 * white navigation bar with dark icons, and full-screen mode taken from isFullScreen.
 */
package com.solleza.comfyer.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.solleza.comfyer.R

open class BaseActivity : AppCompatActivity() {
    // 当前Activity的tag
    val mTag: String by lazy { javaClass.simpleName }

    // 是否为沉浸式，该属性用于子Activity切换状态栏的模式
    private var isFullScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is the only place the bars are set up, so setFullScreen only takes effect if a
        // subclass calls it before super.onCreate.
        changeStatusBarFont(true)
    }

    /**
     * 改变状态栏字体的颜色[isDarkFont]
     */
    private fun changeStatusBarFont(isDarkFont: Boolean) {
        //具体用法请看GitHub介绍 https://github.com/gyf-dev/ImmersionBar
        ImmersionBar.with(this)
            .reset()
            . //默认状态栏字体颜色为黑色
            statusBarDarkFont(isDarkFont)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .fullScreen(isFullScreen)
            .init()
    }

    // 仅记录标志，在下次初始化状态栏时生效
    fun setFullScreen(flag: Boolean) {
        isFullScreen = flag
    }
}
