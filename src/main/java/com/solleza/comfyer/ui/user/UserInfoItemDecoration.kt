/*
 * Adds an 8 dp left offset to every item whose adapter position is above 0, so the first item sits
 * flush and each later item starts 8 dp after the one before it.
 */
package com.solleza.comfyer.ui.user

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solleza.hw.core.utils.SizeUtils

/**
 * Spaces the files of the Mine tab's album strip apart.
 */
class UserInfoItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = SizeUtils.getInstance().dp2px(8f)
        }
    }
}
