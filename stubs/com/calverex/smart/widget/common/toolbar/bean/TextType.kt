// Stand-in for the SDK widget API: the weight of a toolbar text action.
package com.calverex.smart.widget.common.toolbar.bean

enum class TextType { Normal, Bold }
