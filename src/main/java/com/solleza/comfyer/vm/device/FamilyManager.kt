package com.solleza.comfyer.vm.device

import com.calverex.smart.home.sdk.bean.MessageHasNew
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * What the live panel asks of the home's message service: whether the messages hold new ones.
 */
object FamilyManager {
    /**
     * Created together with the object and never reassigned, so it is never null despite its type.
     */
    val cameraMessage: CameraMessage? = CameraMessage()

    class CameraMessage {
        /** The cloud's new-message flags; null when it answers with an error. */
        suspend fun requestMessageNew(): MessageHasNew? = flow { emitMessageNew() }.first().data
    }
}
