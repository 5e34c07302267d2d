// Stand-in for the screen DeviceSettingActivity until the camera-settings part brings src/main/java/com/solleza/comfyer/ui/deploy/DeviceSettingActivity.kt in: the route that the live panel
// gives it starts this empty screen. The stand-in goes when the real screen comes in.
package com.solleza.comfyer.ui.deploy

class DeviceSettingActivity : android.app.Activity()
