// Stand-in for the screen UserDataActivity until the profile part brings src/main/java/com/solleza/comfyer/ui/user/UserDataActivity.kt in: the route that the main page's tabs
// give it starts this empty screen. The stand-in goes when the real screen comes in.
package com.solleza.comfyer.ui.user

class UserDataActivity : android.app.Activity()
