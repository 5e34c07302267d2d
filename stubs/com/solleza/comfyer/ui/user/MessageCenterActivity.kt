// Stand-in for the screen MessageCenterActivity until the messages part brings the message centre screen (no file yet) in: the route that the main page's tabs
// give it starts this empty screen. The stand-in goes when the real screen comes in.
package com.solleza.comfyer.ui.user

class MessageCenterActivity : android.app.Activity()
