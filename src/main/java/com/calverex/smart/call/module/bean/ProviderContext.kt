/*
 * Bundles the two providers that call handling is built from: one for message handlers and one for
 * the call interface.
 */
package com.calverex.smart.call.module.bean

import com.calverex.smart.call.module.api.message.ICallMessageHandlerProvider
import com.calverex.smart.call.module.api.ui.ICallInterfaceProvider
import com.calverex.smart.call.module.message.CenterControlMessageHandlerProvider

/**
 * Only interfaceProvider must be supplied; the message handler provider defaults to the
 * center-control one.
 */
data class ProviderContext(
    val messageHandlerProvider: ICallMessageHandlerProvider = CenterControlMessageHandlerProvider(),
    val interfaceProvider: ICallInterfaceProvider
)
