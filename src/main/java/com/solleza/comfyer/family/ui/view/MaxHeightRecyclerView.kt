package com.solleza.comfyer.family.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView that grows with its items up to [maxHeight] pixels and scrolls beyond that
 * (0 means no limit; the default is 40% of the screen).
 */
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * The screen height is read once, per view. A 2000 px screen gives 800.
     */
    var maxHeight: Int = (resources.displayMetrics.heightPixels * 0.4f).toInt()
        set(value) {
            field = value
            // The new limit only takes effect on the next measure pass.
            requestLayout()
        }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // While a limit is set, the parent's height spec is replaced. AT_MOST 800 lets a list of
        // 300 px stay 300, and one of 1200 px stops at 800 and scrolls.
        val spec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightSpec
        super.onMeasure(widthSpec, spec)
    }
}
