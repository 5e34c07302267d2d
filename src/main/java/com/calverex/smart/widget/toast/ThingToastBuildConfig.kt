/*
 * Mutable settings for one toast: content defaults to empty, duration to LENGTH_SHORT, and icons,
 * animation and theme to null.
 */
package com.calverex.smart.widget.toast

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.animation.Animation
import android.widget.Toast

class ThingToastBuildConfig {
    var content: String = ""
    var duration: Int = Toast.LENGTH_SHORT
    var iconDraw: Drawable? = null
    var iconUri: Uri? = null
    var iconAnimation: Animation? = null
    var themeId: String? = null
}
