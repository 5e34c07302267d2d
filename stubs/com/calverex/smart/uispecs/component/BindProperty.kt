// Stand-in for the SDK's ui-spec tag layout callback: styles a tag view when it is made and when
// its selection changes.
package com.calverex.smart.uispecs.component

import android.widget.TextView

interface BindProperty {
    fun onCreateBindProperty(view: TextView, data: Any?)

    fun onUpdateBindProperty(view: TextView, data: Any?, isSelected: Boolean)
}
