// Stand-in for the scene module's monitor release helpers (not in the first commit) that
// MonitorResultExtensionsKt calls when a monitoring flow closes: each unregisters what the flow
// registered.
package com.calverex.smart.scene.execute

import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.scene.model.action.SceneAction
import com.calverex.smart.sdk.api.IDevListener
import com.calverex.smart.sdk.bean.GroupBean

internal fun unregisterBatchDeviceListener(plugin: IThingDevicePlugin?, listener: IDevListener, batchNo: Int) {
    plugin?.eventCenter?.unregisterGlobalDevListener(listener)
    L.i("ExecuteScene.execute", "batchDevice{batchNo: $batchNo} unregisterGlobalDevListener.")
}

internal fun unregisterMonitorGroup(group: GroupBean, batchNo: Int) {
    releaseGroupMonitor(group.id)
    L.i("ExecuteScene.execute", "groupId{batchNo: $batchNo}: ${group.id} unRegisterGroupListener.")
}

internal fun unregisterMqtt802Listener(listener: IThingMqttRetainChannelListener, batchNo: Int) {
    getMqttChannelInstance()?.unRegisterMqttRetainChannelListener(listener)
    L.i("ExecuteScene.execute", "smartGuardian{batchNo: $batchNo} stop monitorMqtt802.")
}

internal fun unregisterMqtt400Listener(listener: IThingMqttRetainChannelListener, batchNo: Int, action: SceneAction) {
    getMqttChannelInstance()?.unRegisterMqttRetainChannelListener(listener)
    L.i("ExecuteScene.execute", "ai_energyAction{batchNo: $batchNo} actionId:${action.id} stop monitorMqtt400.")
}
