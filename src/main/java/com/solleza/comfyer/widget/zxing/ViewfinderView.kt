package com.solleza.comfyer.widget.zxing

import android.content.Context
import android.util.AttributeSet

/**
 * The app's scan window; it draws like the base module's viewfinder.
 */
class ViewfinderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : com.solleza.hw.core.support.zxing.ViewfinderView(context, attrs, defStyleAttr)
