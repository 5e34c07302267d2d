/*
 * A floating frame that stacks a YUV texture view and a highlight overlay, fed through the
 * PositioningFrameCallback frame methods. It is dragged inside its parent by changing leftMargin
 * and topMargin, and lifting the finger animates it to the nearer side. The view expects
 * RelativeLayout.LayoutParams, because every position change casts to them. It starts hidden with
 * alpha 0 and ignores touches until setVisible(true) runs. onLayout caches the parent size, which
 * applyVisible uses to place the view and clampToParent uses to pull it back inside after a
 * resize.
 */
package com.calverex.smart.camera.middleware

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.calverex.smart.camera.camerasdk.bean.ThingAudioFrameInfo
import com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo
import com.calverex.smart.camera.utils.chaos.DensityUtil
import com.calverex.smart.camera.utils.chaos.L
import com.calverex.smart.ipc.yuv.monitor.YUVMonitorTextureView
import java.nio.ByteBuffer

class PositioningFrameView(context: Context) : FrameLayout(context), PositioningFrameCallback {

    /**
     * These are the gaps, 10 dp horizontally and 40 dp vertically, that dragging, snapping,
     * showing and clamping keep between this view and the parent's edges.
     */
    private val safeMarginX = DensityUtil.dip2px(10f).toFloat()
    private val safeMarginY = DensityUtil.dip2px(40f).toFloat()

    val mSafeDisX: Float
        get() = safeMarginX

    val mSafeDisY: Float
        get() = safeMarginY

    /**
     * It fills the frame, draws every YUV frame handed to receiveFrameYUVData, and is resumed and
     * paused with window attach and detach.
     */
    val monitorView: YUVMonitorTextureView?

    internal val highlightView: RectOverlayView?

    private var dragStartX = 0f
    private var dragStartY = 0f
    private var parentWidth = 0
    private var parentHeight = 0
    /**
     * Only applyVisible writes this flag, and it gates both touch handling and clampToParent.
     */
    private var visible = false

    init {
        monitorView = YUVMonitorTextureView(context)
        monitorView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(monitorView)

        highlightView = RectOverlayView(context)
        highlightView.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        addView(highlightView)

        alpha = 0f
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false while hidden lets the touch reach views underneath.
        if (!visible) return false

        L.d(TAG, "onTouchEvent: ${event?.action}")

        event ?: return super.onTouchEvent(event)
        when (event.action) {
            // Down does nothing here but still reaches the end, where its raw position becomes the
            // origin for the first move.
            MotionEvent.ACTION_DOWN -> {

            }
            MotionEvent.ACTION_MOVE -> {
                // This is the offset since the previous event, because dragStartX and dragStartY
                // are overwritten after every event.
                val dx = event.rawX - dragStartX
                val dy = event.rawY - dragStartY
                val parentW = (parent as ViewGroup).width.toFloat()
                val parentH = (parent as ViewGroup).height.toFloat()
                val layoutParams = layoutParams as RelativeLayout.LayoutParams

                val targetX = x + dx
                val targetY = y + dy
                // For example, with a parent 1080 px wide, a view 300 px wide and a safeMarginX of
                // 30 px, newX is held between 30 and 750, so a targetX of 800 becomes 750.
                val newX = minOf(maxOf(safeMarginX, targetX), parentW - safeMarginX - width)
                val newY = minOf(maxOf(safeMarginY, targetY), parentH - safeMarginY - height)

                layoutParams.leftMargin = newX.toInt()
                layoutParams.topMargin = newY.toInt()
                this.layoutParams = layoutParams
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                snapToEdge()
            }
        }

        dragStartX = event.rawX
        dragStartY = event.rawY
        return true
    }

    /**
     * The side is chosen by comparing the view's centre with the parent's centre using integer
     * halves. With a parent 1080 px wide and a view 300 px wide, a margin of 200 gives 350 < 540
     * and goes left, while a margin of 400 gives 550 and goes right. Only leftMargin animates,
     * over 200 ms.
     */
    private fun snapToEdge() {
        val parentW = (parent as ViewGroup).width
        val layoutParams = layoutParams as RelativeLayout.LayoutParams
        val startLeft = layoutParams.leftMargin
        val targetLeft = if (width / 2 + startLeft < parentW / 2) {
            safeMarginX
        } else {
            parentW - safeMarginX - width
        }

        ValueAnimator.ofFloat(0f, 1f).setDuration(200).apply {
            addUpdateListener {
                val fraction = it.animatedValue as Float
                // The margin moves linearly from startLeft to targetLeft as the fraction runs from
                // 0 to 1.
                layoutParams.leftMargin = (startLeft + fraction * (targetLeft - startLeft)).toInt()
                this@PositioningFrameView.layoutParams = layoutParams
            }
            start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        monitorView?.onResume()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        monitorView?.onPause()
    }

    override fun onSessionStatusChanged(sessionInfo: Any?, what: Int, errorCode: Int) {
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val oldParentWidth = parentWidth
        val oldParentHeight = parentHeight

        parentWidth = (parent as ViewGroup).width
        parentHeight = (parent as ViewGroup).height

        // The first layout only records the parent size, and clamping starts once an earlier size
        // is known.
        if (oldParentWidth == 0 || oldParentHeight == 0)
            return

        if (oldParentWidth != parentWidth || oldParentHeight != parentHeight) {
            L.d(TAG, "parentWidth:$parentWidth, parentHeight:$parentHeight")
            clampToParent()
        }
    }

    private fun clampToParent() {
        // Both margins are re-clamped after a parent resize so the view stays inside the parent.
        if (!visible) return
        val layoutParams = layoutParams as RelativeLayout.LayoutParams
        layoutParams.leftMargin = minOf(maxOf(layoutParams.leftMargin.toFloat(), safeMarginX), parentWidth - safeMarginX - width).toInt()
        layoutParams.topMargin = minOf(maxOf(layoutParams.topMargin.toFloat(), safeMarginY), parentHeight - safeMarginY - height).toInt()
        // Posting queues the new params until after the current layout pass instead of setting
        // them from inside onLayout.
        post { applyLayoutParams(this, layoutParams) }
    }


    override fun receiveFrameYUVData(
        sessionId: Int,
        yByteBuffer: ByteBuffer?,
        uByteBuffer: ByteBuffer?,
        vByteBuffer: ByteBuffer?,
        frameInfo: ThingVideoFrameInfo?,
        any: Any?
    ) {
        // Frames without info are dropped, because width and height come from it.
        frameInfo ?: return
        // The buffers are rewound so each plane is read from its start.
        yByteBuffer?.position(0)
        uByteBuffer?.position(0)
        vByteBuffer?.position(0)
        monitorView?.updateFrameYUVData(
            yByteBuffer,
            uByteBuffer,
            vByteBuffer,
            frameInfo.width,
            frameInfo.height
        )
    }

    override fun receivePCMData(
        sessionId: Int,
        pcmByteBuffer: ByteBuffer?,
        frameInfo: ThingAudioFrameInfo?,
        any: Any?
    ) {
    }

    /**
     * rectF holds fractions of this view's size, so a left of 0.25 on a 400 px wide view gives 100
     * px.
     */
    fun setHighlightRect(rectF: RectF) {
        post { applyHighlightRect(this, rectF) }
    }

    fun setVisible(aVisible: Boolean) {
        post { applyVisible(this, aVisible) }
    }

    companion object {
        private const val TAG = "PositioningFrameView"

        private fun applyHighlightRect(view: PositioningFrameView, rectF: RectF) {
            val highLightView = view.highlightView ?: return
            val left = (rectF.left * view.width).toInt()
            val top = (rectF.top * view.height).toInt()
            val right = (rectF.right * view.width).toInt()
            val bottom = (rectF.bottom * view.height).toInt()
            val width = right - left
            val height = bottom - top
            // The stroke width is truncated to an int before halving, so a stroke of 5.6 gives a
            // padding of 2.5.
            val padding = (highLightView.paint.strokeWidth).toInt() / 2f
            // The rectangle keeps its size but is shifted inward, keeping half a stroke of room
            // from each overlay edge.
            val x = minOf(maxOf(left.toFloat(), padding), highLightView.width - width - padding)
            val y = minOf(maxOf(top.toFloat(), padding), highLightView.height - height - padding)
            highLightView.rect.set(x, y, x + width, y + height)
            highLightView.invalidate()
        }

        private fun applyLayoutParams(view: PositioningFrameView, LayoutParams: RelativeLayout.LayoutParams) {
            view.layoutParams = LayoutParams
        }

        private fun applyVisible(view: PositioningFrameView, aVisible: Boolean) {
            // Repeating the current state returns early, so the position is not reset.
            if (view.visible == aVisible) return
            view.visible = aVisible
            val targetAlpha = if (aVisible) 1F else 0F

            if (aVisible) {
                // Showing moves the view to the bottom-right corner inside the safe margins, based
                // on the parent size from the last onLayout.
                val x = view.parentWidth - view.safeMarginX - view.width
                val y = view.parentHeight - view.safeMarginY - view.height
                val LayoutParams = view.layoutParams as RelativeLayout.LayoutParams
                LayoutParams.leftMargin = x.toInt()
                LayoutParams.topMargin = y.toInt()
                view.layoutParams = LayoutParams
            }

            // Any running animation is cleared before a 100 ms fade to the target alpha.
            view.clearAnimation()
            view.animate().alpha(targetAlpha).setDuration(100).start()
        }
    }
}
