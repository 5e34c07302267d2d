// Stand-in for the scene module's IActionService (not in the first commit): the scene plugin API that
// ActionService implements; the members are those it overrides.
package com.calverex.smart.scene.api.service

import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.model.action.LinkLightScene
import com.calverex.smart.scene.model.action.SMSServiceInfo
import com.calverex.smart.scene.model.action.ServiceInfo
import com.calverex.smart.scene.model.action.ServiceLeftTime
import com.calverex.smart.scene.model.action.VoiceServiceInfo
import com.calverex.smart.scene.model.ext.ExtendItem

interface IActionService {
    fun onDestroy()

    fun getActionsExtendList(
        relationId: Long,
        callback: IResultCallback<List<ExtendItem>?>?
    )

    fun getAddServiceAll(callback: IResultCallback<List<ServiceInfo>?>?)

    fun getLinkShowLightScene(
        relationId: Long,
        callback: IResultCallback<ArrayList<LinkLightScene>?>?
    )

    fun getMobileInfo(sceneId: String, callback: IResultCallback<VoiceServiceInfo?>?)

    fun getMobileLeftTimes(callback: IResultCallback<ServiceLeftTime?>?)

    fun getSMSInfo(sceneId: String, callback: IResultCallback<SMSServiceInfo?>?)

    fun getSMSLeftTimes(callback: IResultCallback<ServiceLeftTime?>?)

    fun getSupportSecurity(callback: IResultCallback<Boolean?>?)
}

