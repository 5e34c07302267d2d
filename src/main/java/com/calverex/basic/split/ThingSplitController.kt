/*
 * Tracks whether the app runs on an unfolded foldable and whether split-window mode is active, and
 * derives window sizes and split widths from that state. onHomeCreated must run first from the
 * home activity. It starts window-layout collection, re-runs LargeScreen.modeChanged while resumed
 * whenever the split flag changes, and registers, once per process, callbacks that recalibrate
 * fold state for each new FragmentActivity on fold devices. Layout updates, sampled every 500 ms,
 * set foldable, persist an is_foldable_device flag, re-check split support and recompute
 * foldableLargeScreen. Start, router, new-intent and finish interception is delegated to
 * ruleContainer.
 */
package com.calverex.basic.split

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.window.embedding.SplitController
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowMetrics
import androidx.window.layout.WindowMetricsCalculator
import com.calverex.basic.fold.FoldDevicesUtils
import com.calverex.basic.pad.ThingPadUtil
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.sec.storage.ThingSecurityPreferenceGlobalUtil
import com.calverex.smart.api.router.UrlBuilder
import com.calverex.smart.basic.wrapper.R
import com.calverex.smart.common.ktx.getIntKv
import com.calverex.smart.common.ktx.getResBool
import com.calverex.smart.common.ktx.resolveActivity
import com.calverex.smart.common.ktx.simpleStart
import com.calverex.smart.thingpackconfig.PackConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch
import kotlin.math.abs

object ThingSplitController : SplitRuleContainer {

    /**
     * Written only by calibrateFoldableLargeScreen and onWindowLayoutInfoChange; getSplitPageWidth
     * and getSplitRatio pick their halving or 9:16 formula from its current value.
     */
    internal var foldable = MutableStateFlow(false)

    /**
     * Recomputed alongside foldable as foldable and not split, so a foldable in split mode reports
     * false here.
     */
    internal var foldableLargeScreen: Boolean = false

    /**
     * Pending calibration; cancelled when a new one starts and whenever layout collection
     * re-enters RESUMED, so live layout data replaces the persisted guess.
     */
    private var calibrateFoldableLargeScreenJob: Job? = null

    /**
     * Lives as long as the object, so later home activities do not add duplicate lifecycle
     * callbacks.
     */
    private var activityCallbacksRegistered = false

    /****
     * 分屏模式 比如将app 拖入分屏
     ***/
    internal val _split = MutableStateFlow(false)

    /**
     * Read-only view of _split; onHomeCreated collects it to react to split changes.
     */
    val supportSplit: Flow<Boolean> = _split

    /***
     * 分屏支持
     **/
    const val SPLIT_SWITCH = "app_support_split_window"

    /**
     * Receives every interception call below; starts as NoSplit and is swapped by outside code.
     */
    var ruleContainer: SplitRuleContainer = NoSplit

    /**
     * Runs in the activity's lifecycleScope, so it is cancelled with that activity. It relies on
     * the flag persisted by onWindowLayoutInfoChange; a device never seen as a large-screen
     * foldable returns early without touching any state.
     */
    private fun calibrateFoldableLargeScreen(act: FragmentActivity) {
        calibrateFoldableLargeScreenJob?.cancel()
        calibrateFoldableLargeScreenJob = null
        calibrateFoldableLargeScreenJob = act.lifecycleScope.launch {
            try {
                val isFoldableDevice =
                    ThingSecurityPreferenceGlobalUtil.getBoolean("is_foldable_device")
                if (!isFoldableDevice) {
                    return@launch
                }
                val isFold = FoldDevicesUtils.isFoldLargeSrceenDevice(act)
                val lastFoldable = foldable.value
                foldable.emit(isFold)
                val splitMode = isSplitMode()
                // E.g. isFold true with split false gives true; the same fold in split mode gives
                // false.
                foldableLargeScreen = (foldable.value && !splitMode)
                L.d(
                    "LargeScreen",
                    "calibrateFoldableLargeScreen onWindowLayoutInfoChange,split:${splitMode}, isfold ${foldable.value} ,foldableLargeScreen:$foldableLargeScreen"
                )
                // Mode changes only on a foldable transition, e.g. false to true, and only outside
                // split mode.
                if (lastFoldable != foldable.value) {
                    if (!splitMode) {
                        LargeScreen.modeChanged(act)
                    }
                }
            } catch (e: Exception) {
                log("calibrate   mode Exception ${e.message}")
            }
        }
    }

    /**
     * 获取当前窗口状态，如果处于分屏模式，则获取真实分屏窗口大小
     **/
    @JvmStatic
    fun getCurrentWindowSize(activity: Activity): WindowMetrics {
        // Asks WindowMetricsCalculator for the activity's current bounds; any exception falls back
        // to the display size placed at origin 0,0.
        try {
            val currentWindowMetrics = WindowMetricsCalculator.getOrCreate()
                .computeCurrentWindowMetrics(activity)
            L.d(
                "LargeScreen",
                "getCurrentWindowSize, size safe area " + currentWindowMetrics.bounds.height() + ","
                        + currentWindowMetrics.bounds.width()
                        + ", ${activity::class.java.name}"
            )
            return currentWindowMetrics
        } catch (e: Exception) {
            L.e("LargeScreen", " getCurrentWindowSize error:${e.message}  ")
            val displayScreenSize = ThingPadUtil.getDisplayScreenSize(activity)
            val width = displayScreenSize[0].toInt()
            val height = displayScreenSize[1].toInt()
            return WindowMetrics(Rect(0, 0, width, height))
        }
    }

    /**
     * 满屏窗口大小
     **/
    @JvmStatic
    fun getFullWindowSize(activity: Activity): WindowMetrics {
        // Starts from the display size as a default and replaces it with the maximum window
        // metrics when those can be computed, keeping their insets.
        try {
            val displayScreenSize = ThingPadUtil.getDisplayScreenSize(activity)
            val width = displayScreenSize[0].toInt()
            val height = displayScreenSize[1].toInt()
            var sizeRes = WindowMetrics(
                Rect(0, 0, width, height),
                WindowInsetsCompat.Builder().build()
            )
            try {
                sizeRes = WindowMetricsCalculator.getOrCreate()
                    .computeMaximumWindowMetrics(activity)
            } catch (e: Exception) {
                L.e("LargeScreen", " getFullWindowSize error:${e.message}  ")
            }
            L.d(
                "LargeScreen",
                "getFullWindowSize, size safe area " + sizeRes.bounds.height() + ","
                        + sizeRes.bounds.width()
                        + ", ${activity::class.java.name}"
            )
            // The computed width is kept only when it is within 10 px of the display width: 1080
            // vs 1075 keeps 1080, while 2200 vs 1080 gives 1080.
            val realWidth = if (abs(sizeRes.bounds.width() - width) <= 10) {
                sizeRes.bounds.width()
            } else {
                width
            }

            // Left and top come from the metrics bounds; right and bottom are overwritten, so the
            // height always equals the display height.
            val resRect = sizeRes.bounds

            resRect.right = realWidth
            resRect.bottom = height

            val metrics = WindowMetrics(
                resRect,
                sizeRes.getWindowInsets()
            )

            L.d(
                "LargeScreen",
                "getFullWindowSize , sizeRes last height:${metrics.bounds.height()}, width:${metrics.bounds.width()} } , "
            )
            return metrics
        } catch (e: Exception) {
            log("getFullWindowSize error:${e.message}")
            // A 1 by 1 rectangle keeps later divisions by width finite.
            return WindowMetrics(Rect(0, 0, 1, 1), WindowInsetsCompat.Builder().build())
        }
    }

    /**
     * 当前页面可用的分屏宽度，折叠屏取一半，否则按16:9计算
     **/
    @JvmStatic
    fun getSplitPageWidth(activity: Activity): Float {
        // The full-window width is replaced by the window width when they differ by more than 100
        // px, then capped by the full height. E.g. 2560x1600 gives 1600, so 800 on a foldable and
        // 900 otherwise.
        val windowMetrics = getFullWindowSize(activity)
        val displayScreenSize = ThingPadUtil.getWindowScreenSize(activity)
        val width = displayScreenSize[0].toInt()
        var minWidth = windowMetrics.bounds.width()
        if (abs(width - minWidth) > 100) {
            minWidth = width
        }
        minWidth = minOf(minWidth, windowMetrics.bounds.height())
        return if (foldable.value) {
            (minWidth * 1f) / 2
        } else {
            (minWidth * 9 * 1f) / 16
        }
    }

    /**
     * 分屏比例，超过1时取0.5
     **/
    @JvmStatic
    fun getSplitRatio(activity: Activity): Float {
        // Returns a fraction of the full width. A foldable always gets 0.5; otherwise it is
        // height*9/16 divided by width. For 2560x1600 that is 900/2560, about 0.35; 1000x2000
        // gives 1125/1000, which is above 1, so 0.5.
        val windowMetrics = getFullWindowSize(activity)
        val ratio = if (foldable.value) {
            (windowMetrics.bounds.width() * 1f) / 2
        } else {
            (windowMetrics.bounds.height() * 9f) / 16
        }
        return if (ratio / windowMetrics.bounds.width() > 1f) {
            0.5f
        } else {
            ratio / windowMetrics.bounds.width()
        }
    }

    /**
     * 是否是折叠屏
     **/
    @JvmStatic
    fun isFoldable(): Boolean {
        return foldable.value
    }

    /**
     * 是否是折叠屏, 且应用不在分屏模式下
     **/
    @JvmStatic
    fun isFoldableLargeScreen(): Boolean {
        return foldableLargeScreen
    }

    /**
     * 是否开启分屏配置
     **/
    @JvmStatic
    fun isSplitConfigOk(context: Context): Boolean {
        // The pack config flag, with a resource default, must be on, and the Jetpack
        // SplitController must report SPLIT_AVAILABLE; either failing returns false.
        if (!PackConfig.getBoolean(
                "is_support_split_window", R.bool.is_support_split_window.getResBool()
            )
        ) {
            return false
        }
        val dm = SplitController.getInstance(context).splitSupportStatus
        if (dm == SplitController.SplitSupportStatus.SPLIT_AVAILABLE) {
            return true
        }
        return false
    }

    /**
     * 当前页面是否是分屏状态
     **/
    @JvmStatic
    fun isSplitMode(): Boolean {
        return _split.value
    }

    /**
     * 是否支持分屏，并刷新分屏状态
     **/
    @JvmStatic
    fun isSupportSplit(context: Context): Boolean {
        // A stored switch of 0 defers to the config check, 1 also requires the config, and any
        // other value such as 2 disables split.
        val router = SPLIT_SWITCH.getIntKv(0)
        val isOk = if (router == 0) {
            isSplitConfigOk(context)
        } else {
            isSplitConfigOk(context) && router == 1
        }
        val act = context.resolveActivity()
        if (act is FragmentActivity) {
            // The new value is set right away, so the value returned below is the current one.
            // If the context does not resolve to a FragmentActivity,
            // _split is never updated here.
            // Split is reported only in pad landscape or on a foldable large screen, even when
            // the config allows it.
            _split.value = isOk && (ThingPadUtil.isPadLandScapeMode() || foldable.value)
        }
        log("support embed:$isOk, is pad:${ThingPadUtil.isPad()}, foldable:${foldable.value}")
        return _split.value
    }

    private fun log(msg: String) {
        L.i("ThingSplitController", msg)
    }

    /**
     * Initializes fold detection and starts layout collection before the coroutine below runs
     * modeChanged once for the initial state.
     */
    @JvmStatic
    fun onHomeCreated(activity: FragmentActivity) {
        FoldDevicesUtils.init(activity)
        onWindowLayoutInfoChange(activity)
        activity.lifecycleScope.launch {
            try {
                LargeScreen.modeChanged(activity)
                activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    // The baseline is reset on every resume, so the StateFlow's replayed value is
                    // skipped and a change made while paused does not trigger modeChanged.
                    var lastSplitStatus = this@ThingSplitController._split.value
                    supportSplit.collectLatest {
                        log("supportSplit change $it")
                        if (lastSplitStatus == it) return@collectLatest
                        lastSplitStatus = it
                        LargeScreen.modeChanged(activity)
                    }
                }
            } catch (e: Exception) {
                log("onHomeCreated init mode Exception ${e.message}")
            }
        }

        // These callbacks are registered only once and shared by every later home activity.
        if (activityCallbacksRegistered) return
        activityCallbacksRegistered = true
        activity.application.registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                // onActivityPreCreated is only delivered on API 29 and later; it seeds the fold
                // state from the persisted flag before onCreate, and onActivityCreated then starts
                // live layout collection.
                override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                    if (FoldDevicesUtils.isFoldDevice() && activity is FragmentActivity) {
                        calibrateFoldableLargeScreen(activity)
                    }
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    if (FoldDevicesUtils.isFoldDevice() && activity is FragmentActivity) {
                        onWindowLayoutInfoChange(activity)
                    }
                }

                // The remaining callbacks are required overrides and do nothing.
                override fun onActivityStarted(activity: Activity) {

                }

                override fun onActivityResumed(activity: Activity) {

                }

                override fun onActivityPaused(activity: Activity) {

                }

                override fun onActivityStopped(activity: Activity) {

                }

                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

                }

                override fun onActivityDestroyed(activity: Activity) {

                }

            }
        )
    }

    /**
     * Collection runs only while the activity is RESUMED and restarts on each resume; sample(500)
     * passes on at most the latest layout every 500 ms.
     */
    private fun onWindowLayoutInfoChange(activity: FragmentActivity) {
        activity.simpleStart {
            activity.lifecycleScope.launch {
                activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    calibrateFoldableLargeScreenJob?.cancel()
                    calibrateFoldableLargeScreenJob = null
                    try {
                        WindowInfoTracker.getOrCreate(activity)
                            .windowLayoutInfo(activity)
                            .sample(500)
                            .collect {
                                val isFold = FoldDevicesUtils.isFoldLargeSrceenDevice(activity)
                                L.i(
                                    "LargeScreen",
                                    "onWindowLayoutInfoChange, isLaScreen:$isFold , act:${activity::class.java.name}"
                                )
                                val lastFoldable = foldable.value
                                // Split state is read before the new fold value is emitted, so the
                                // transition check below uses the prior foldable and split values.
                                var isSplit = isSplitMode()
                                foldable.emit(isFold)
                                if (foldable.value) {
                                    // The persisted flag is only ever set to true here, never
                                    // cleared.
                                    ThingSecurityPreferenceGlobalUtil.set(
                                        "is_foldable_device",
                                        true
                                    )
                                    if (!isSplit) {
                                        // On a foldable, split support is checked again, because
                                        // unfolding can make split available. The returned value
                                        // is the state set by isSupportSplit.
                                        isSplit = isSupportSplit(activity)
                                    }
                                }
                                foldableLargeScreen = (foldable.value && !isSplit)
                                L.i(
                                    "LargeScreen",
                                    "onWindowLayoutInfoChange,split:${isSplit}, isfold: ${foldable.value} ,foldableLargeScreen:$foldableLargeScreen"

                                )
                                if (lastFoldable != foldable.value) {
                                    if (!isSplit) {
                                        LargeScreen.modeChanged(activity)
                                    }
                                }
                            }
                    } catch (e: Exception) {
                        log("other activity Created init mode Exception ${e.message}")
                    }
                }
            }
        }
    }

    /**
     * Delegates to ruleContainer; with the default NoSplit the result is whatever NoSplit returns.
     */
    override fun interceptStartActivity(
        intent: Intent,
        requestCode: Int,
        bundle: Bundle?
    ): Boolean {
        return ruleContainer.interceptStartActivity(intent, requestCode, bundle)
    }

    /**
     * Lets the current ruleContainer rewrite the route before navigation.
     */
    override fun interceptRouter(origin: UrlBuilder): UrlBuilder {
        return ruleContainer.interceptRouter(origin)
    }

    /**
     * Delegates new-intent handling, passing top through unchanged.
     */
    override fun interceptNewIntent(intent: Intent, top: Int): Boolean {
        return ruleContainer.interceptNewIntent(intent, top)
    }

    /**
     * Finishing is decided by the current ruleContainer.
     */
    override fun canFinish(): Boolean {
        return ruleContainer.canFinish()
    }

    /**
     * Only the current ruleContainer is destroyed; this object's flows and flags keep their
     * values.
     */
    override fun destroy() {
        ruleContainer.destroy()
    }

    /**
     * 获取当前窗口状态，如果处于分屏模式，则获取真实分屏窗口大小
     **/
    @JvmStatic
    fun getCurrentWindowSize(context: Context): WindowMetrics {
        // Throws IllegalArgumentException naming the context class when no activity can be
        // resolved; otherwise the result matches the Activity overload.
        val activity = context.resolveActivity() ?: throw IllegalArgumentException(
            "${context::class.qualifiedName} is not activity"
        )
        return getCurrentWindowSize(activity)
    }

    /**
     * Context必须能解析出Activity，否则抛出异常
     *
     * 满屏窗口大小
     **/
    @JvmStatic
    fun getFullWindowSize(context: Context): WindowMetrics {
        // Same resolution and exception as getCurrentWindowSize, then delegates to the Activity
        // overload with its display-size corrections.
        val activity = context.resolveActivity() ?: throw IllegalArgumentException(
            "${context::class.qualifiedName} is not activity"
        )
        return getFullWindowSize(activity)
    }


}
