// Stand-in for the screen MessageImageActivity until the messages part brings src/main/java/com/solleza/comfyer/ui/device/MessageImageActivity.kt in: the route that the live panel's alarm
// messages give it starts this empty screen. The stand-in goes when the real screen comes in.
package com.solleza.comfyer.ui.device

class MessageImageActivity : android.app.Activity()
