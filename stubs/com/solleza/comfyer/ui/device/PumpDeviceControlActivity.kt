// Stand-in for the screen PumpDeviceControlActivity until the pump part brings src/main/java/com/solleza/comfyer/ui/device/PumpDeviceControlActivity.kt in: the route that the main page's tabs
// give it starts this empty screen. The stand-in goes when the real screen comes in.
package com.solleza.comfyer.ui.device

class PumpDeviceControlActivity : android.app.Activity()
