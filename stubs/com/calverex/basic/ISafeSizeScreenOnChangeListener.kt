// Stand-in for the SDK's large-screen API: told the new safe area sizes when the window changes.
package com.calverex.basic

interface ISafeSizeScreenOnChangeListener {
    fun onSafeSizeScreenChange(safeAreaSize: IntArray, safeAreaSize2: IntArray)
}
