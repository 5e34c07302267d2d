// Stand-in for the screen MainMilkActivity until the milk maker part brings src/main/java/com/solleza/comfyer/ui/device/MainMilkActivity.kt in: the route that the main page's tabs
// give it starts this empty screen. The stand-in goes when the real screen comes in.
package com.solleza.comfyer.ui.device

class MainMilkActivity : android.app.Activity()
