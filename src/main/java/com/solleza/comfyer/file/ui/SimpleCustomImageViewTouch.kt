/*
 * Zoomable image view that decides, while a finger moves, whether a containing ViewPager2 may take
 * over the gesture. ACTION_DOWN records the start point, ACTION_MOVE compares the distance
 * travelled with touchSlop and the current zoom, and ACTION_UP or ACTION_CANCEL hand interception
 * back. Every event still goes on to the base class, and the pager checks only act once
 * setParentViewPager2 has been called.
 */
package com.solleza.comfyer.file.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager2.widget.ViewPager2
import it.sephiroth.android.library.imagezoom.ImageViewTouch

class SimpleCustomImageViewTouch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageViewTouch(context, attrs, defStyleAttr) {
    /**
     * Threshold in pixels, the unit of MotionEvent x and y; a 10-pixel drag passes it, a 6-pixel
     * drag does not.
     */
    private val touchSlop = 8.0f
    private var startX: Float = 0f
    private var startY: Float = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val dx: Float = Math.abs(event.x - startX)//x轴距离
                val dy: Float = Math.abs(event.y - startY)//y轴距离
                // When zoomed in, a drag past the slop in any direction, for example dx 3 and dy
                // 12 at scale 2, stops this view's own parent from intercepting, so the gesture
                // pans the image.
                if (scale > 1) {
                    if (dx > touchSlop || dy > touchSlop) {
                        //图片放大时移动超过阈值，禁止ViewPager拦截事件
                        parentViewPager2?.let { parent?.requestDisallowInterceptTouchEvent(true) }
                    }
                } else {
                    // At scale 1 or below, only a mostly horizontal drag, such as dx 12 and dy 3,
                    // lets the pager's parent intercept again.
                    if (dx > dy && dx > touchSlop) {
                        //让ViewPager的滑动事件在水平滑动的情况下继续允许拦截事件
                        parentViewPager2?.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                //让ViewPager的滑动事件继续允许拦截事件
                parentViewPager2?.parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The result always comes from the base class, so zoom and pan handling run for every
        // event.
        return super.onTouchEvent(event)
    }

    private var parentViewPager2: ViewPager2? = null
    fun setParentViewPager2(viewPager2: ViewPager2) {
        parentViewPager2 = viewPager2
    }

}
