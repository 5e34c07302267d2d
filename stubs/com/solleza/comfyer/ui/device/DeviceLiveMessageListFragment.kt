// Stand-in for DeviceLiveMessageListFragment until the messages part brings src/main/java/com/solleza/comfyer/ui/device/DeviceLiveMessageListFragment.kt in: the live panel's
// message entry shows this empty page. The stand-in goes when the real page comes in.
package com.solleza.comfyer.ui.device

class DeviceLiveMessageListFragment : androidx.fragment.app.Fragment()
