// Stand-in for the screen MessageVideoActivity until the messages part brings src/main/java/com/solleza/comfyer/ui/device/MessageVideoActivity.kt in: the route that the live panel's alarm
// messages give it starts this empty screen. The stand-in goes when the real screen comes in.
package com.solleza.comfyer.ui.device

class MessageVideoActivity : android.app.Activity()
