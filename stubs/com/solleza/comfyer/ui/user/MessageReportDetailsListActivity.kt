// Stand-in for the screen MessageReportDetailsListActivity (src/main/java/com/solleza/comfyer/ui/user/,
// out of the build: it plays a report's clip in the camera view that the camera part brings in):
// the message centre's route to a device's reports starts this empty screen. The stand-in goes
// when the real screen comes in.
package com.solleza.comfyer.ui.user

class MessageReportDetailsListActivity : android.app.Activity()
