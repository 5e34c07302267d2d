/*
 * Contract for one call unit keyed by a session id, which holds its call interface and launches
 * the call UI, reporting back through success or failure callbacks.
 */
package com.calverex.smart.call.module.api.unit

import com.calverex.smart.call.module.api.bean.ThingCallError
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.api.ui.ICallInterfaceProvider

interface IThingCallUnit {

    val sessionId: String

    var callInterface: ICallInterface?

    fun launchCallUI(
        interfaceProvider: ICallInterfaceProvider,
        success: () -> Unit,
        failure: (error: ThingCallError) -> Unit
    )

    fun launchUISuccess()
}
