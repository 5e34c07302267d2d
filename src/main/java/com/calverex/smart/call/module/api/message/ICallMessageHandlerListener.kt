/*
 * Callback through which a message handler passes received EventMessages on.
 */
package com.calverex.smart.call.module.api.message

import com.calverex.smart.call.module.api.bean.EventMessage

interface ICallMessageHandlerListener {
    fun receiveMessage(message: EventMessage)
}
