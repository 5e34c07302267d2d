/*
 * Callback with no arguments that unregisters one retain channel listener from the channel
 * instance; the batch number and action id only appear in its message.
 */
package com.calverex.smart.scene.execute

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener
import com.calverex.smart.scene.model.action.SceneAction

/**
 * Unregisters the retain channel listener when the monitoring flow closes.
 */
internal class Mqtt400CloseAction(
    private val listener: IThingMqttRetainChannelListener,
    private val batchNo: Int,
    private val action: SceneAction
) : () -> Unit {

    override fun invoke() {
        // If getMqttChannelInstance returns null, nothing is unregistered and the call still goes
        // on.
        getMqttChannelInstance()?.unRegisterMqttRetainChannelListener(listener)
        L.e(
            "ExecuteScene.execute",
            "ai_energyAction{batchNo: $batchNo} actionId:${action.id} monitorMqtt400 close."
        )
    }
}
