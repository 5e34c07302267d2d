// Stand-in for the call module's IThingCallModule (the plug-in that ThingIPCSdk hands out), with
// the members that the module's ThingCallModuleServiceImpl serves.
package com.calverex.smart.call.module.api

import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallError
import com.calverex.smart.call.module.api.bean.ThingCallType
import com.calverex.smart.call.module.api.message.ICallMessageHandlerProvider
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.api.ui.ICallInterfaceProvider
import com.calverex.smart.home.sdk.callback.IThingResultCallback

interface IThingCallModule {
    fun registerCallModuleProvider(category: String, interfaceProvider: ICallInterfaceProvider)

    fun registerCallModuleProvider(
        category: String,
        messageProvider: ICallMessageHandlerProvider,
        interfaceProvider: ICallInterfaceProvider
    )

    fun registerMessageHandler()

    fun unRegisterMessageHandler()

    fun isCalling(): Boolean

    fun canLaunchCall(): Boolean

    fun launchCall(
        targetId: String,
        timeout: Long,
        extra: Map<String, Any>,
        success: () -> Unit,
        failure: (error: ThingCallError) -> Unit
    )

    fun launchCall(
        targetId: String,
        timeout: Long,
        type: ThingCallType,
        extra: Map<String, Any>,
        success: () -> Unit,
        failure: (error: ThingCallError) -> Unit
    )

    fun receiveCallMessage(call: ThingCall, success: () -> Unit, failure: (error: ThingCallError) -> Unit)

    fun launchUISuccess(call: ThingCall, callInterface: ICallInterface?)

    fun fetchSupportVideoCall(devId: String, callback: IThingResultCallback<Boolean>?)
}
