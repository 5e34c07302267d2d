// Stand-in for the screen AddProductActivity until the add-device part brings the add-device screen (no file yet) in: the route that the main page's tabs
// give it starts this empty screen. The stand-in goes when the real screen comes in.
package com.solleza.comfyer.ui.product

class AddProductActivity : android.app.Activity()
