/*
 * Lets a FrameLayout be dragged inside a parent whose layout params are
 * RelativeLayout.LayoutParams, moving it by rewriting leftMargin and topMargin. Every touch goes
 * first to a GestureDetector, and its onScroll marks the gesture as a drag. Only after that does
 * onTouchEvent apply move deltas, clamped so that mSafeDisX and mSafeDisY stay clear of the
 * parent's edges. On release or cancel the view animates horizontally to the nearer side edge,
 * while a confirmed single tap fires mOnClickListener instead. onLayout caches the parent's size
 * and re-clamps the margins whenever that size changes.
 */
package com.calverex.smart.camera.middleware.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.annotation.Keep

import com.calverex.smart.camera.utils.chaos.DensityUtil
import com.calverex.smart.camera.utils.chaos.L

/**
 * @des A generic view that can be dragged
 */
@Keep
class PositioningDragView : FrameLayout, GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
    /**
     * Raw screen coordinates of the last handled event, moved forward after each drag step so that
     * every move passes only an incremental distance.
     */
    private var mDownX = 0.0f
    private var mDownY = 0.0f
    private var isDrag = false
    /**
     * Parent size cached by onLayout; it stays zero until the first layout and is read by
     * onParentLayoutChanged.
     */
    private var parentWidth = 0
    private var parentHeight = 0
    var mOnClickListener: View.OnClickListener? = null
    /**
     * Called with this view after every drag step, not only on clicks.
     */
    var mHandleMoveEventListener: View.OnClickListener? = null
    /**
     * Minimum gap in pixels kept between the view and the parent's edges, converted from 10dp.
     */
    var mSafeDisX = DensityUtil.dip2px(10.0f).toFloat()
    var mSafeDisY = DensityUtil.dip2px(10.0f).toFloat()
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    companion object {
        const val TAG = "PositioningDragView"
    }

    /**
     * Because this view also implements OnDoubleTapListener, GestureDetector uses it for tap
     * callbacks too, which is what makes onSingleTapConfirmed fire.
     */
    private val gestureDetector = GestureDetector(context, this)
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        L.d(PositioningDragView.TAG, "onTouchEvent: ${event?.action}")
        event ?: return super.onTouchEvent(event)
        // The detector runs before the isDrag check, so an onScroll raised by this very event
        // already lets it move the view.
        gestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            isDrag = false
            mDownX = event.rawX
            mDownY = event.rawY
        }
        // Touches are consumed without moving the view until a scroll gesture starts a drag.
        if (!isDrag) {
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                handleMoveEvent(event.rawX - mDownX, event.rawY - mDownY)
            }
            MotionEvent.ACTION_UP -> {
                handleUpEvent()
            }
            MotionEvent.ACTION_CANCEL -> {
                handleUpEvent()
            }
        }
        // Example: a down at rawX 100 and a first drag move at 130 give disX 30; a next move at
        // 135 gives only 5, since the reference is now 130.
        mDownX = event.rawX
        mDownY = event.rawY
        return true
    }

    private fun handleMoveEvent(disX: Float, disY: Float) {
        if (parent == null) {
            return
        }
        val parentWidth = (parent as ViewGroup).width
        val parentHeight = (parent as ViewGroup).height
        val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
        // x already reflects the current margin, so adding the delta gives the wanted new left
        // edge.
        val mx = x + disX
        val my = y + disY
        // Example: with a parent 1000 wide, a view 200 wide and a gap of 30, left is held in
        // 30..770, so an mx of 900 becomes 770 and an mx of -10 becomes 30.
        val left = Math.min(parentWidth - mSafeDisX - width, Math.max(mSafeDisX, mx))
        val top = Math.min(parentHeight - mSafeDisY - height, Math.max(mSafeDisY, my))
        L.d(TAG, "handleMoveEvent: leftMargin=${left.toInt()}  topMargin=${top.toInt()}")
        layoutParams.leftMargin = left.toInt()
        layoutParams.topMargin = top.toInt()
        this.layoutParams = layoutParams
        mHandleMoveEventListener?.onClick(this)
    }

    private fun handleUpEvent() {
        if (parent == null) {
            return
        }
        val parentWidth = (parent as ViewGroup).width
        val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
        // The view's centre is compared with the parent's centre. With a parent 1000 wide and a
        // view 200 wide, leftMargin 250 gives a centre of 350 and snaps to the gap, while
        // leftMargin 500 gives 600 and snaps to 1000 - gap - 200.
        val left =
            if ((this.width / 2 + layoutParams.leftMargin)
                < (parentWidth / 2)
            ) mSafeDisX else parentWidth - mSafeDisX - width
        // The start margin is captured once so that each frame interpolates linearly from it to
        // the target over 200 ms; topMargin is left as it is.
        val leftMargin = layoutParams.leftMargin
        ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200L)?.apply {
            addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val f = animation.animatedValue as Float
                    layoutParams.leftMargin = (((f * (left - leftMargin)) + leftMargin)).toInt()
                    this@PositioningDragView.layoutParams = layoutParams
                }
            })
        }?.start()
    }

    private fun onParentLayoutChanged() {
        // Uses the parent size cached in onLayout, not a fresh read from the parent.
        val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
        // Both margins are re-clamped after a parent resize, so the view stays inside the parent.
        layoutParams.leftMargin = java.lang.Math.min(
            Math.max(layoutParams.leftMargin.toFloat(), mSafeDisX),
            (parentWidth - mSafeDisX - width)
        ).toInt()
        layoutParams.topMargin = java.lang.Math.min(
            Math.max(layoutParams.topMargin.toFloat(), mSafeDisY),
            (parentHeight - mSafeDisY - height)
        ).toInt()
        // Posting keeps the new layout request out of the onLayout call that triggered this
        // method.
        post {
            setLayoutParams(layoutParams)
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // GestureDetector reports a scroll only after the finger passes the touch slop, so small
        // jitter stays a tap.
        isDrag = true
        return false
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // This is reached only once the detector has ruled out a double tap, so the click arrives
        // slightly after the finger lifts.
        mOnClickListener?.onClick(this)
        return false
    }

    /**
     * 当前绑定的view 往child上增加点击事件
     * 来解决 是drag 还是hander touch
     */
    fun addDragFrame() {
        // The frame covers the whole view and routes its touches to this view's onTouchEvent.
        // mOnClickListener is read at call time, so it must be set before this call.
        val frameLayout = FrameLayout(context)
        frameLayout.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        frameLayout.setOnTouchListener { v, event -> this.onTouchEvent(event) }
        mOnClickListener?.let {
            frameLayout.setOnClickListener(it)
        }
        addView(frameLayout)
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return false
    }

    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return false
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // The previous size is kept so it can be compared with the size refreshed from the parent.
        val parentWidthTmp = parentWidth
        val parentHeightTmp = parentHeight
        parentWidth = (parent as ViewGroup).width
        parentHeight = (parent as ViewGroup).height
        val oldParentHeightTmp = parentHeight
        // On the first layout the cache was still zero, so the size is only recorded and nothing
        // is re-clamped.
        if (parentWidthTmp == 0 || parentHeightTmp == 0) {
            return
        }
        // Margins are re-clamped only when the width or height differs from the previous layout.
        if (parentWidthTmp != parentWidth || parentHeightTmp != oldParentHeightTmp) {
            L.d(TAG, "parentWidth:$parentWidth, parentHeight:$parentHeight")
            onParentLayoutChanged()
        }
    }
}
