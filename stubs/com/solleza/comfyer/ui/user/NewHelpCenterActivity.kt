// Stand-in for the screen NewHelpCenterActivity until the help centre part brings src/main/java/com/solleza/comfyer/ui/user/NewHelpCenterActivity.kt in: the route that the main page's tabs
// give it starts this empty screen. The stand-in goes when the real screen comes in.
package com.solleza.comfyer.ui.user

class NewHelpCenterActivity : android.app.Activity()
