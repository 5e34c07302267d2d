// Stand-in for the SDK widget API: the icon of a popover option.
package com.calverex.smart.widget.common.popover.option.icon

import android.graphics.drawable.Drawable

interface IThingCommonPopoverOptionIcon {
    val drawable: Drawable?
}
