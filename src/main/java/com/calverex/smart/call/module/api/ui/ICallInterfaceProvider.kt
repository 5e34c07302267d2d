/*
 * Entry point that opens the call user interface for a given call.
 */
package com.calverex.smart.call.module.api.ui

import com.calverex.smart.call.module.api.bean.ThingCall

interface ICallInterfaceProvider {

    fun launchUI(call: ThingCall)
}
