/*
 * Lets a zoomable image sit inside a swiping parent by deciding, for each gesture, whether the
 * parent may intercept touches. ACTION_DOWN records the start point, and ACTION_MOVE measures
 * distance from it against an 8-pixel slop, which it weighs with the current zoom. ACTION_UP
 * releases the hold on the parent of the pager given to setParentViewPager2.
 */
package com.solleza.comfyer.file.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager2.widget.ViewPager2
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import kotlin.math.abs

class CustomImageViewTouch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageViewTouch(context, attrs, defStyleAttr) {

    /**
     * Raw pixels, not scaled by screen density.
     */
    private val touchSlop = 8.0f

    private var startX = 0f
    private var startY = 0f

    private var parentViewPager2: ViewPager2? = null

    /**
     * Decides for each gesture whether the pager or its parent may intercept touches. The event is
     * always passed to ImageViewTouch so zoom and pan keep working.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // event.action is not masked, so pointer-down and pointer-up events from extra fingers
        // match none of these cases.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val offsetX = abs(event.x - startX)
                val offsetY = abs(event.y - startY)

                // When zoomed in, a move past the slop on either axis blocks interception, so
                // panning is not taken for a page swipe.
                if (scale>1.0f) {
                    if (offsetX > touchSlop || offsetY > touchSlop) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                } else {
                    // Example: a 20-pixel horizontal and 5-pixel vertical move lets the parent
                    // intercept; a 20-pixel vertical and 3-pixel horizontal move blocks it.
                    if ((offsetX > offsetY) && offsetX > touchSlop) {
                        parent?.requestDisallowInterceptTouchEvent(false)
                    } else if (offsetY > offsetX && offsetY > touchSlop) {
                        parent?.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // Nothing happens here unless setParentViewPager2 has been called.
                parentViewPager2?.parent?.requestDisallowInterceptTouchEvent(false)
            }

        }

        return super.onTouchEvent(event)
    }

    fun setParentViewPager2(viewPager2: ViewPager2) {
        this.parentViewPager2 = viewPager2
    }
}
