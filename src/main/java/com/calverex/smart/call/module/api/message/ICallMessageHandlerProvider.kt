/*
 * Factory that returns the message handler to use for a given call.
 */
package com.calverex.smart.call.module.api.message

import com.calverex.smart.call.module.api.bean.ThingCall

interface ICallMessageHandlerProvider {
    fun messageHandler(call: ThingCall): ICallMessageHandler
}
