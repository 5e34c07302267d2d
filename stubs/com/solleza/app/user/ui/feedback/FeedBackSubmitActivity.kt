// Stand-in for the screen FeedBackSubmitActivity until the feedback part brings src/main/java/com/solleza/app/user/ui/feedback/FeedBackSubmitActivity.kt in: the route that the main page's tabs
// give it starts this empty screen. The stand-in goes when the real screen comes in.
package com.solleza.app.user.ui.feedback

class FeedBackSubmitActivity : android.app.Activity()
