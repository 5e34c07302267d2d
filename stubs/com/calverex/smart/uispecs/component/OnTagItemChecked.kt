// Stand-in for the SDK's ui-spec tag layout callback: told when a tag is checked or unchecked.
package com.calverex.smart.uispecs.component

import android.widget.TextView

interface OnTagItemChecked {
    fun onItemClick(view: TextView, position: Int, data: Any?, isChecked: Boolean)
}
