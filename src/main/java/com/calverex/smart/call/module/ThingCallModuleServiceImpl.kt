/*
 * Exposes the call module as a component service, with each IThingCallModule method forwarding to
 * ThingCallManager, CenterControlMessageHandler or VideoCallBusiness. Both launchCall overloads
 * take the timeout in seconds and pass milliseconds on. isCalling and canLaunchCall read the
 * manager's current unit, which is set only after launchUISuccess, so a call whose UI is still
 * starting counts as not calling.
 */
package com.calverex.smart.call.module

import android.app.Application
import androidx.annotation.Keep
import com.calverex.sdk.core.AbstractComponentService
import com.calverex.smart.call.module.api.IThingCallModule
import com.calverex.smart.call.module.api.bean.ThingCall
import com.calverex.smart.call.module.api.bean.ThingCallError
import com.calverex.smart.call.module.api.bean.ThingCallType
import com.calverex.smart.call.module.api.message.ICallMessageHandlerProvider
import com.calverex.smart.call.module.api.ui.ICallInterface
import com.calverex.smart.call.module.api.ui.ICallInterfaceProvider
import com.calverex.smart.call.module.api.util.L
import com.calverex.smart.call.module.bean.ProviderContext
import com.calverex.smart.call.module.business.VideoCallBusiness
import com.calverex.smart.call.module.message.CenterControlMessageHandler
import com.calverex.smart.components.annotation.ThingComponentsService
import com.calverex.smart.home.sdk.callback.IThingResultCallback

@ThingComponentsService(IThingCallModule::class)
@Keep
internal class ThingCallModuleServiceImpl : AbstractComponentService(), IThingCallModule {

    private val TAG = "ThingCallModuleServiceImpl"

    override fun init(application: Application?) {}

    override fun registerCallModuleProvider(
        category: String,
        interfaceProvider: ICallInterfaceProvider
    ) {
        // The context gets only the interface provider, and the message handler provider falls
        // back to ProviderContext's default parameter.
        ThingCallManager.registerCallModuleProvider(category, ProviderContext(interfaceProvider = interfaceProvider))
    }

    override fun registerMessageHandler() {
        CenterControlMessageHandler.registerMQListener()
    }

    override fun unRegisterMessageHandler() {
        CenterControlMessageHandler.unRegisterMQListener()
    }

    override fun isCalling(): Boolean {
        L.d(TAG, "isCalling")
        // This is true only after a call's UI has reported success and until that unit is
        // disposed.
        return ThingCallManager.getCurCallUnit() != null
    }

    override fun canLaunchCall(): Boolean {
        L.d(TAG, "canLaunchCall")
        return ThingCallManager.getCurCallUnit() == null
    }

    override fun launchCall(
        targetId: String,
        timeout: Long,
        extra: Map<String, Any>,
        success: () -> Unit,
        failure: (error: ThingCallError) -> Unit
    ) {
        L.d(TAG, "launchCall targetId:$targetId timeout:$timeout extra:$extra")
        // This overload always uses oneToOne, and 1000 * timeout turns seconds into milliseconds,
        // for example 15 becomes 15000.
        ThingCallManager.launchCall(targetId, ThingCallType.oneToOne, 1000 * timeout, extra, success, failure)
    }

    override fun registerCallModuleProvider(
        category: String,
        messageProvider: ICallMessageHandlerProvider,
        interfaceProvider: ICallInterfaceProvider
    ) {
        ThingCallManager.registerCallModuleProvider(category, ProviderContext(messageProvider, interfaceProvider))
    }

    override fun receiveCallMessage(call: ThingCall, success: () -> Unit, failure: (error: ThingCallError) -> Unit) {
        // Incoming call messages go through CenterControlMessageHandler rather than straight to
        // ThingCallManager.
        CenterControlMessageHandler.setup(call, success, failure)
    }

    override fun launchCall(
        targetId: String,
        timeout: Long,
        type: ThingCallType,
        extra: Map<String, Any>,
        success: () -> Unit,
        failure: (error: ThingCallError) -> Unit
    ) {
        // This uses the same seconds-to-milliseconds conversion as the other overload, but the
        // caller chooses the call type.
        ThingCallManager.launchCall(targetId, type, timeout * 1000, extra, success, failure)
    }

    override fun launchUISuccess(call: ThingCall, callInterface: ICallInterface?) {
        // The UI layer reports its interface here once shown, which is the step that makes the
        // call current.
        ThingCallManager.launchUISuccess(call, callInterface)
    }

    override fun fetchSupportVideoCall(
        devId: String,
        callback: IThingResultCallback<Boolean>?
    ) {
        // A new VideoCallBusiness is created for each request, and the answer comes back through
        // callback.
        VideoCallBusiness().getTwoWayCallAbility(devId, callback)
    }

    override fun dependencies() = Unit
}
