// Stand-in for the screen TemperatureSettingsActivity until the camera-settings part brings src/main/java/com/solleza/comfyer/ui/deploy/TemperatureSettingsActivity.kt in: the route that the live panel
// gives it starts this empty screen. The stand-in goes when the real screen comes in.
package com.solleza.comfyer.ui.deploy

class TemperatureSettingsActivity : android.app.Activity()
