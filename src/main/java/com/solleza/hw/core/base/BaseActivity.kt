package com.solleza.hw.core.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Base of every screen. Unless a subclass turns it off with setAutoBars(false) before
 * super.onCreate, the screen gets dark status bar icons on a light status bar.
 */
open class BaseActivity : AppCompatActivity() {

    companion object {
        /** Result code of a screen opened from the live panel that asks the panel to close too. */
        const val LIVE_FINISH_CODE = 1001
    }

    // 当前Activity的tag
    val mLogTag: String by lazy { javaClass.simpleName }

    // 是否在onCreate中自动设置状态栏 (在 super.onCreate 之前设置)
    @set:JvmName("changeAutoBars")
    var autoBars = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (autoBars) {
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        }
    }

    /**
     * Turns the automatic status bar setup of onCreate on or off; call it before super.onCreate.
     * Screens that turn it off lay themselves out with changeScreenToPortrait/Landscape.
     */
    fun setAutoBars(auto: Boolean) {
        autoBars = auto
    }

    /**
     * Portrait: the content is drawn under the status bar and [statusBarView] is sized to the
     * status bar height, so the page content starts below it. The system bars stay visible.
     */
    fun changeScreenToPortrait(statusBarView: View?) {
        // Content is drawn behind the system bars; statusBarView then takes the status bar's
        // space.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.show(WindowInsetsCompat.Type.systemBars())
        controller.isAppearanceLightStatusBars = true
        statusBarView ?: return
        statusBarView.visibility = View.VISIBLE
        // The listener runs again on every inset change, so the height follows the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(statusBarView) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val lp = v.layoutParams
            // Applied only on change, since setting layoutParams requests a new layout.
            if (lp != null && lp.height != top) {
                lp.height = top
                v.layoutParams = lp
            }
            // The insets are returned as they are, so other views still receive them.
            insets
        }
        // Asks for a new inset pass so the listener runs now, not only on the next change.
        ViewCompat.requestApplyInsets(statusBarView)
    }

    /**
     * Landscape: full screen. The system bars are hidden (a swipe shows them for a moment) and
     * [statusBarView] takes no space.
     */
    fun changeScreenToLandscape(statusBarView: View?) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.hide(WindowInsetsCompat.Type.systemBars())
        // A swipe shows the bars for a moment; they hide again on their own.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        statusBarView?.visibility = View.GONE
    }
}
