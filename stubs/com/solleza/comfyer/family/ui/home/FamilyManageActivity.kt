// Stand-in for the screen FamilyManageActivity until the family part brings src/main/java/com/solleza/comfyer/family/ui/home/FamilyManageActivity.kt in: the route that the main page's tabs
// give it starts this empty screen. The stand-in goes when the real screen comes in.
package com.solleza.comfyer.family.ui.home

class FamilyManageActivity : android.app.Activity()
