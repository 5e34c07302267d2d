/*
 * Supplies the message handler used for calls.
 */
package com.calverex.smart.call.module.message

import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.message.ICallMessageHandler
import com.calverex.smart.call.module.api.message.ICallMessageHandlerProvider

class CenterControlMessageHandlerProvider : ICallMessageHandlerProvider {
    /**
     * Returns CenterControlMessageHandler for every call, and the call argument is never read.
     */
    override fun messageHandler(call: ThingCall): ICallMessageHandler = CenterControlMessageHandler
}
