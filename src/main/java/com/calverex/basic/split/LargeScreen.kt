/*
 * Answers device-shape questions (large screen, pad, foldable, split mode) by delegating to
 * ThingSplitController and ThingPadUtil, and caches two safe-area sizes. modeChanged has to be
 * called to refresh them. It measures the full window of the context's activity, derives a
 * split-adjusted size and a normal maximized size, and stores both. When either size differs from
 * the stored one, it notifies registered listeners and emits on the resize flow. Until a
 * modeChanged call resolves an activity, getSafeAreaSize and getSafeAreaSizeForNormalActivity both
 * return [0, 0].
 */
package com.calverex.basic.split

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.window.layout.WindowMetrics
import com.calverex.basic.ISafeSizeScreenOnChangeListener
import com.calverex.basic.pad.ThingPadUtil
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.common.ktx.resolveActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

object LargeScreen {

    /**
     * 是否为大屏手机（折叠屏和pad统一为大屏手机）
     */
    @JvmStatic
    fun isLargeScreen(): Boolean {
        return ThingSplitController.isFoldableLargeScreen()
    }

    /**
     * 平板或者分屏模式
     */
    @JvmStatic
    fun isSplitOrPad(context: Context? = null): Boolean {
        // True for any pad, whether split or not, and for any device in split mode.
        return ThingSplitController.isSplitMode() || isPad()
    }

    /**
     * 是否为平板设备
     */
    @JvmStatic
    fun isPad(): Boolean {
        return ThingPadUtil.isPad()
    }

    /**
     * 是否为折叠屏手机
     */
    @JvmStatic
    fun isFoldable(context: Context? = null): Boolean {
        return ThingSplitController.isFoldable()
    }

    /**
     * 是否为pad并且不为分屏模式
     */
    @JvmStatic
    fun showAsNormalPad(context: Context? = null): Boolean {
        // Unlike isSplitOrPad, a pad in split mode returns false here.
        return isPad() && !ThingSplitController.isSplitMode()
    }

    /**
     * pad端展示pad的横向布局
     */
    @JvmStatic
    fun showAsPadLandScape(context: Context? = null): Boolean {
        // Checks pad landscape mode rather than isPad, so a pad in portrait returns false.
        return ThingPadUtil.isPadLandScapeMode() && !ThingSplitController.isSplitMode()
    }

    /**
     * 是否为 分屏模式
     */
    @JvmStatic
    fun isSplitMode(context: Context? = null): Boolean {
        return ThingSplitController.isSplitMode()
    }

    /**
     * 获取当前的窗口大小
     */
    @JvmStatic
    fun getCurrentWindowSizeInt(context: Context): IntArray {
        val rect = ThingSplitController.getCurrentWindowSize(context)
        // Index 0 holds the width and index 1 the height of the window bounds, in pixels.
        return IntArray(2).apply {
            this[0] = rect.bounds.width()
            this[1] = rect.bounds.height()
        }
    }

    /**
     * 获取窗口最大的大小
     */
    @JvmStatic
    fun getMaxWindowSizeInt(context: Context): IntArray {
        val rect = ThingSplitController.getFullWindowSize(context)
        return IntArray(2).apply {
            this[0] = rect.bounds.width()
            this[1] = rect.bounds.height()
        }
    }

    /**
     * Copy-on-write, so listeners can register or unregister while a notification is iterating.
     */
    private val SafeSizeOnChangeList = CopyOnWriteArrayList<ISafeSizeScreenOnChangeListener>()

    @JvmStatic
    fun registerSafeSizeOnChange(listener: ISafeSizeScreenOnChangeListener) {
        // Duplicates are kept, so a listener added twice is called twice per change until it is
        // removed twice.
        SafeSizeOnChangeList.add(listener)
    }

    @JvmStatic
    fun unregisterSafeSizeOnChange(listener: ISafeSizeScreenOnChangeListener) {
        SafeSizeOnChangeList.remove(listener)
    }

    private fun notifySafeSizeOnChange(safeAreaSize: IntArray, safeAreaSize2: IntArray) {
        L.i("LargeScreen", "notifySafeSizeOnChange")
        // Iterates a snapshot, so listeners added or removed during a callback do not affect this
        // pass.
        SafeSizeOnChangeList?.forEach {
            it?.onSafeSizeScreenChange(safeAreaSize, safeAreaSize2)
        }
    }


    /**
     * Has no replay, so a collector that subscribes after an emission does not receive it.
     */
    private val _resizeScreen = MutableSharedFlow<Boolean>()

    var reSizeScreen: Flow<Boolean> = _resizeScreen

    /**
     * 屏幕尺寸变化的通知流
     */
    @JvmStatic
    fun getReSizeSrceenFlow(context: Context): Flow<Boolean> {
        return reSizeScreen
    }

    /**
     * Holds [width, height] for the current mode. It starts at [0, 0], so the first nonzero
     * measurement counts as a change.
     */
    private var lastSize = intArrayOf(0, 0)
    /**
     * 获取当前应该使用的安全区域
     */
    @JvmStatic
    fun getSafeAreaSize(context: Context): IntArray {
        // Returns the cached array itself, which only modeChanged refreshes; the context argument
        // is not read.
        return lastSize
    }


    /**
     * 获取正常的最大化的activity的安全区高度
     */
    fun getSafeAreaSizeForNormalActivity(): IntArray {
        return lastSize2
    }

    /**
     * Holds the size a normal maximized activity should use. It equals lastSize except when a pad
     * is not split.
     */
    private var lastSize2 = intArrayOf(0, 0)

    fun modeChanged(context: Context) {
        L.d("LargeScreen", "mode changed, recalculate safe area")
        synchronized(lastSize) {
            // If no activity resolves, nothing is measured and neither cached size changes.
            val activity = context.resolveActivity()
            if (activity != null) {
                val size = ThingSplitController.getFullWindowSize(activity = activity)
                // Foldables and landscape pads take the split page width plus one. Other devices
                // take the full window width.
                val width =
                    if (ThingSplitController.isFoldable() || ThingPadUtil.isPadLandScapeMode()) {
                        ThingSplitController.getSplitPageWidth(activity).toInt() + 1
                    } else {
                        size.bounds.width()
                    }
                val isSplit = isSplitMode()
                //默认显示  正常 最大化界面的尺寸
                val lastNormalSize = if (isSplit) {
                    intArrayOf(width, size.bounds.height())
                } else {
                    intArrayOf(size.bounds.width(), size.bounds.height())
                }

                // For example, a portrait pad that is not split, with a 1200x2000 window and a 50
                // px status bar, gets (1200, 1950) here and (1200, 2000) as the normal size.
                val newSize = if (isSplit) {
                    intArrayOf(width, size.bounds.height())
                } else if (isPad()) {
                    //正常界面的展示 statusbar需要间距 否则显当前界面会被状态获取截断
                    val statusBar = ThingPadUtil.getStatusBarHeight(context)
                    intArrayOf(
                        width, size.bounds.height() - statusBar
                    )
                } else {
                    intArrayOf(size.bounds.width(), size.bounds.height())
                }
                var isChange =
                    newSize[0] != lastSize[0] || newSize[1] != lastSize[1]
                // Both new sizes are compared before the fields are overwritten, so a change in
                // either one triggers notification.
                isChange = isChange || (lastNormalSize[0] != lastSize2[0]||lastNormalSize[1] != lastSize2[1])
                lastSize2 = lastNormalSize
                lastSize = newSize

                L.i("LargeScreen", "lastSize, width:${lastSize[0]}, height:${lastSize[1]} , $isSplit ")

                // A context that is not a FragmentActivity still updates the cached sizes but
                // notifies nobody.
                if (isChange && activity is FragmentActivity) {
                    activity.lifecycleScope.launch {
                        // The flow is a SharedFlow, so collectors are notified of every change.
                        _resizeScreen.emit(true)
                    }
                    // Listeners are called directly on this thread, while the emit above runs in
                    // the activity's lifecycle scope.
                    notifySafeSizeOnChange(lastSize, lastSize2)
                }
            }
        }
    }
    /**
     * pdi不同设备的宽高适配
     */
    fun dp2px(context: Context,dpValue: Float):Int{
        if (dpValue==0f){
            return 0
        }
        // For example, with density 2.75 and 10 dp, 27.5 + 0.5 truncates to 28 px.
        val scale = context.resources.displayMetrics.density
        return  (dpValue*scale+0.5f).toInt()
    }

}
