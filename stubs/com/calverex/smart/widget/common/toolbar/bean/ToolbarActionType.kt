// Stand-in for the SDK widget API: whether a toolbar action shows an icon or a text.
package com.calverex.smart.widget.common.toolbar.bean

enum class ToolbarActionType { Icon, Text }
