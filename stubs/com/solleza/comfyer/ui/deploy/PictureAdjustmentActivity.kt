// Temporary stand-in for src/main/java's ui/deploy/PictureAdjustmentActivity.kt (picture adjustment), which stays out of the build
// until the camera-settings part (2) brings it in; this file goes then. The camera's settings name
// it as the target of one of their rows.
package com.solleza.comfyer.ui.deploy

import androidx.appcompat.app.AppCompatActivity

class PictureAdjustmentActivity : AppCompatActivity()
