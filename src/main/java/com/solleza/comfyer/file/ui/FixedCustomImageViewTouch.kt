/*
 * Controls swiping in a ViewPager2 from a zoomable image by switching the pager's
 * isUserInputEnabled flag rather than touch interception. The ACTION_DOWN point is the reference
 * for every later move, and each move beyond an 8-pixel slop sets the flag from the zoom level and
 * drag direction. A second finger turns swiping off. The flag is never reset between gestures: it
 * stays as last set until a horizontal move at normal zoom, or an ACTION_UP while the scale is
 * below 1, turns it back on.
 */
package com.solleza.comfyer.file.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager2.widget.ViewPager2
import it.sephiroth.android.library.imagezoom.ImageViewTouch
import kotlin.math.abs

class FixedCustomImageViewTouch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageViewTouch(context, attrs, defStyleAttr) {

    private val touchSlop = 8.0f

    private var startX = 0f
    private var startY = 0f

    /**
     * Until setParentViewPager2 is called this is null, and every flag change below does nothing.
     */
    private var parentViewPager2: ViewPager2? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // actionMasked removes the pointer index bits, so ACTION_POINTER_DOWN from a second finger
        // is matched.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y

                // Covers a down event that already carries several pointers.
                if (event.pointerCount>1) {
                    parentViewPager2?.isUserInputEnabled = false
                }
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // A second pointer going down turns off pager swiping.
                parentViewPager2?.isUserInputEnabled = false
            }

            MotionEvent.ACTION_MOVE -> {
                val offsetX = abs(event.x - startX)
                val offsetY = abs(event.y - startY)

                // A move within 8 pixels on both axes leaves the pager flag as it was.
                if (offsetX > touchSlop || offsetY > touchSlop) {
                    if(scale>1.0f) {
                        // Zoomed in: the image handles the drag, not the pager
                        parentViewPager2?.isUserInputEnabled = false
                    }else{
                        if(scale>1.0f) {
                            parentViewPager2?.isUserInputEnabled = false
                            parent?.requestDisallowInterceptTouchEvent(true)
                            return super.onTouchEvent(event)
                        }

                        // Only a mainly horizontal drag lets the pager scroll
                        if(offsetX>offsetY&&offsetX>touchSlop){
                            parentViewPager2?.isUserInputEnabled = true
                        }else{
                            parentViewPager2?.isUserInputEnabled = false
                        }
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // At scale 1 or above, the up event leaves the flag as the last move set it.
                if(scale<1.0){
                    parentViewPager2?.isUserInputEnabled = true
                    return super.onTouchEvent(event)
                }
            }

        }

        return super.onTouchEvent(event)
    }

    fun setParentViewPager2(viewPager2: ViewPager2) {
        this.parentViewPager2 = viewPager2
    }
}
