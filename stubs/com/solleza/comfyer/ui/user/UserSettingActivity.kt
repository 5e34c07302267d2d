// Stand-in for the screen UserSettingActivity until the settings part brings src/main/java/com/solleza/comfyer/ui/user/UserSettingActivity.kt in: the route that the main page's tabs
// give it starts this empty screen. The stand-in goes when the real screen comes in.
package com.solleza.comfyer.ui.user

class UserSettingActivity : android.app.Activity()
