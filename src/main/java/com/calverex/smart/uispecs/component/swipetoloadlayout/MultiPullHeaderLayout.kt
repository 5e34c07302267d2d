/*
 * Header for SwipeToLoadLayout2 that runs a Lottie animation through the refresh cycle and
 * cross-fades two child views for a second pull stage. The parent drives it through callbacks.
 * onPrepare starts the pull animation and marks the status as started. onMove scrubs the animation
 * while the pull is short and cross-fades the phase views once the pull passes the header height.
 * onRelease loops the refresh animation, and onComplete plays the done animation only if a pull
 * was prepared. onRefreshRelease decides whether a release travelled far enough to scroll to the
 * bottom. The lateinit views are set in onFinishInflate, which must run before any of these
 * callbacks.
 */
package com.calverex.smart.uispecs.component.swipetoloadlayout

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.uispecs.R
import com.calverex.smart.uispecs.component.SwipeToLoadLayout2

/**
 * Pull-to-refresh header with an animated first phase and a second pull phase.
 *
 */
open class MultiPullHeaderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SwipeRefreshHeaderLayout(context, attrs, defStyleAttr), SwipeTrigger2 {

    /**
     * Only onPrepare sets STATUS_START, and onComplete acts only in that state.
     */
    private var status = STATUS_INIT
    private val headerHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.uispecs_refresh_pull_offset)
    }

    private val da by lazy {
        resources.getDimensionPixelSize(R.dimen.phase_two_distance_a)
    }
    private val db by lazy {
        resources.getDimensionPixelSize(R.dimen.phase_two_distance_b)
    }
    private val dc by lazy {
        resources.getDimensionPixelSize(R.dimen.phase_two_distance_c)
    }
    private val dr by lazy {
        resources.getDimensionPixelSize(R.dimen.phase_two_distance_r)
    }

    companion object {
        private const val TAG = "PhaseTwoHeaderLayout"

        private const val ANI_PULL = "homepage_ani_refresh_pull.json"
        private const val ANI_REFRESH = "homepage_ani_refresh_refresh.json"
        private const val ANI_DONE = "homepage_ani_refresh_done.json"

        private const val STATUS_INIT = 0
        private const val STATUS_START = 1
        private const val STATUS_COMPLETE = 2

    }

    private lateinit var phaseOne: View
    private lateinit var phaseTwo: View
    private lateinit var animationView: LottieAnimationView

    var animationListener: MultiPullAnimationListener? = null

    /**
     * 判断是否开启 二段下拉
     */
    private val isPhaseTwoEnabled: Boolean
        get() {
            val parent = parent
            if (parent != null && parent is SwipeToLoadLayout2) {
                return parent.isSecondPullEnabled
            }
            return false
        }

    /**
     * Clamps alpha to the range 0 to 1 and forces visibility, since phaseTwo starts INVISIBLE and
     * onRestoreState makes it GONE.
     */
    private fun setViewAlpha(view: View, alpha: Float) {
        view.visibility = View.VISIBLE
        if (alpha > 1) {
            view.setAlpha(1f)
        } else if (alpha < 0) {
            view.setAlpha(0f)
        } else {
            view.setAlpha(alpha)
        }
    }

    private fun startAni(fileName: String, isLoop: Boolean) {
        // Cancels the running animation before loading another file; -1 is Lottie's infinite
        // repeat count.
        animationView.cancelAnimation()
        animationView.setAnimation(fileName)
        if (isLoop) {
            animationView.repeatCount = -1
        } else {
            animationView.repeatCount = 1
        }
        animationView.playAnimation()
    }

    private fun transAlpha(oneAlpha: Float, twoAlpha: Float) {
        // With the second pull off, the views are reset to phase one instead of fading.
        if (!isPhaseTwoEnabled) {
            onRestoreState()
            return
        }

        setViewAlpha(phaseOne, oneAlpha)
        setViewAlpha(phaseTwo, twoAlpha)
    }

    override fun onComplete() {
        L.d(TAG, "onComplete")
        // Ignores completion unless onPrepare ran first, and moves to STATUS_COMPLETE so a
        // repeated call does nothing.
        if (status != STATUS_START) {
            return
        }
        //complete animation
        startAni(ANI_DONE, false)
        status = STATUS_COMPLETE
    }

    @SuppressLint("RestrictedApi")
    override fun onFinishInflate() {
        super.onFinishInflate()
        phaseOne = findViewById(R.id.phase_one)
        phaseTwo = findViewById(R.id.phase_two)
        phaseTwo.visibility = View.INVISIBLE
        val color = ContextCompat.getColor(context, R.color.thing_theme_color_b1_n1)

        findViewById<LottieAnimationView>(R.id.iv_load)?.let {
            animationView = it
            it.setAnimation(ANI_PULL)
            it.repeatCount = -1
            // Once the composition loads, every layer path that fully resolves to the named stroke
            // at depth 2 gets its stroke colour overridden with the theme colour, which is read
            // once at inflate.
            it.addLottieOnCompositionLoadedListener { _ ->
                val keyPath = KeyPath("**")
                val keyPaths = it.resolveKeyPath(keyPath)
                for (path in keyPaths) {
                    if (path.fullyResolvesTo("Thing Theme Stroke 1", 2)) {
                        it.addValueCallback(path, LottieProperty.STROKE_COLOR) { color }
                    }
                }
            }
        }
    }

    override fun onHitBottom() {
        //call indicator
        animationListener?.onHitBottom()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wSize = MeasureSpec.getSize(widthMeasureSpec)
        val hSize = MeasureSpec.getSize(heightMeasureSpec)
        // When both spec sizes are positive, every child is forced to exactly that size.
        if (wSize > 0 && hSize > 0) {
            val wSpec = MeasureSpec.makeMeasureSpec(wSize, MeasureSpec.EXACTLY)
            val hSpec = MeasureSpec.makeMeasureSpec(hSize, MeasureSpec.EXACTLY)
            for (i in 0 until childCount) {
                getChildAt(i).measure(wSpec, hSpec)
            }
            setMeasuredDimension(wSpec, hSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onMove(y: Int, isComplete: Boolean, automatic: Boolean) {
        if (!isComplete) {
            when {
                // phaseOne fades out over db pixels from height+da, and phaseTwo fades in over dc
                // pixels starting at height+da+db+dr*10. Example with height=200, da=20, db=40,
                // dc=60, dr=2: y=300 gives oneAlpha -1, clamped to 0, and twoAlpha 20/60 ≈ 0.33.
                y >= height -> {
                    val oneAlpha = (db - y + height + da) * 1.0f / db
                    val twoAlpha = (y - (height + da) - db - dr * 10) * 1.0f / dc
                    transAlpha(oneAlpha, twoAlpha)
                }
                y < headerHeight -> {
                    // Plays one thin slice of the animation that tracks the finger. Example:
                    // headerHeight=100 and y=50 give progress from 0.49 to 0.50. Pulls between
                    // headerHeight and height change nothing.
                    val phrase = (y - 1).toFloat() / headerHeight
                    animationView.setMinAndMaxProgress(phrase, y.toFloat() / headerHeight)
                    animationView.resumeAnimation()
                }
                else -> {
                    // ignore
                }
            }
        }
    }

    override fun onPrepare() {
        //prepare animation
        L.d(TAG, "onPrepare")
        animationListener?.onPrepare()
        startAni(ANI_PULL, false)
        status = STATUS_START
    }

    override fun onRefresh() {
        L.d(TAG, "onRefresh")
    }

    override fun onRelease() {
        L.d(TAG, "onRelease")
        //开始刷新
        startAni(ANI_REFRESH, true)
    }

    override fun onRestoreState() {
        // shift to phase one
        phaseOne.alpha = 1.0f
        phaseTwo.alpha = 0f
        phaseTwo.visibility = View.GONE
    }

    /**
     * Notify view when release final distance.
     *
     * @param layout swipe-to-load layout two
     * @param distance release final distance
     * @return if intercepts moving distance, returns true.
     */

    override fun onRefreshRelease(layout: SwipeToLoadLayout2, distance: Int): Boolean {
        // The threshold is the whole second-pull travel. With headerHeight=100 and the example
        // values above it is 240, so a distance of 241 intercepts, and the listener and the layout
        // get the same 500ms duration.
        if (distance > headerHeight + da + db + dc + dr * 10) {
            animationListener?.onStartScroll2Bottom(500)
            layout.scrollTop2Bottom(500)
            L.d(TAG, "onRefreshRelease: intercept yes")
            return true
        } else {
            L.d(TAG, "onRefreshRelease: intercept no")
            return false
        }
    }
}
