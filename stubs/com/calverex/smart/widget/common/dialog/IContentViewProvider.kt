// Stand-in for the SDK widget API: builds the content view of a common dialog.
package com.calverex.smart.widget.common.dialog

import android.content.Context
import android.view.View

interface IContentViewProvider {
    fun getContentView(context: Context): View
}
