// Temporary stand-in for src/main/java's ui/deploy/MsgNotificationSettingActivity.kt (push message
// settings), which stays out of the build until the camera-settings part brings it in; this file
// goes then. The settings page names it as the target of its push-message row.
package com.solleza.comfyer.ui.deploy

import androidx.appcompat.app.AppCompatActivity

class MsgNotificationSettingActivity : AppCompatActivity()
