package com.solleza.comfyer.support.tuya

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The live panel's video area: it holds the picture of the camera and shows a spinner while the
 * channel connects. close() ends the showing; onPause/onResume follow the screen's life cycle.
 */
class LocalCameraMonitor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The spinner is the only child added here, centred over the area and hidden until
     * showLoading().
     */
    private val loadingView = ProgressBar(context).apply { visibility = GONE }

    /**
     * This only records the pause and resume calls; nothing in this class stops on it.
     */
    var isPaused: Boolean = false
        private set

    var isClosed: Boolean = false
        private set

    init {
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun showLoading() {
        // Showing the spinner reopens a closed monitor, so isClosed holds only between close() and
        // the next showLoading().
        isClosed = false
        loadingView.visibility = VISIBLE
    }

    fun hideLoading() {
        loadingView.visibility = GONE
    }

    fun onPause() {
        isPaused = true
    }

    fun onResume() {
        isPaused = false
    }

    fun close() {
        isClosed = true
        hideLoading()
    }
}
