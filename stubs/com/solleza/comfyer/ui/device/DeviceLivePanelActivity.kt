// Stand-in for the screen DeviceLivePanelActivity until the camera live-view part brings src/main/java/com/solleza/comfyer/ui/device/DeviceLivePanelActivity.kt in: the route that the main page's tabs
// give it starts this empty screen. The stand-in goes when the real screen comes in.
package com.solleza.comfyer.ui.device

class DeviceLivePanelActivity : android.app.Activity()
