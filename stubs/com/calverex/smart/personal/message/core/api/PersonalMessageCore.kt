// Stand-in for src/main/java's PersonalMessageCore (the SDK's message-settings entry point), which
// stays out of the build with the rest of its module until the message-centre API that it also
// wraps (message lists, deletion, image keys) is in: hands out the do-not-disturb settings; this
// file goes when the real one comes in.
package com.calverex.smart.personal.message.core.api

import com.calverex.smart.personal.message.core.config.ThingSmartMessageSettingImpl

object PersonalMessageCore {
    @JvmStatic
    fun newThingSmartMessageSettingCore(): IThingSmartMessageSettingCore = ThingSmartMessageSettingImpl()
}
