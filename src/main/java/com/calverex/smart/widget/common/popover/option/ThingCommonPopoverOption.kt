/*
 * One popover option, made of an optional icon and an optional name, both reassignable.
 */
package com.calverex.smart.widget.common.popover.option

import com.calverex.smart.widget.common.popover.option.icon.IThingCommonPopoverOptionIcon

data class ThingCommonPopoverOption(var icon: IThingCommonPopoverOptionIcon?, var name: String?)
