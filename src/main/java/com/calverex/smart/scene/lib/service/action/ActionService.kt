/*
 * Implements the scene action service as a singleton that forwards every request to one shared
 * SceneBusiness. Each public method wraps its optional IResultCallback in a matching internal
 * ResultListener adapter and hands that adapter to the business call. Results and errors therefore
 * reach the caller only through the adapter. When the caller passes a null callback, the request
 * is still sent, but its outcome is dropped.
 */
package com.calverex.smart.scene.lib.service.action

import android.annotation.SuppressLint
import com.calverex.smart.scene.api.IResultCallback
import com.calverex.smart.scene.api.service.IActionService
import com.calverex.smart.scene.lib.service.SceneBusiness
import com.calverex.smart.scene.model.action.LinkLightScene
import com.calverex.smart.scene.model.action.SMSServiceInfo
import com.calverex.smart.scene.model.action.ServiceInfo
import com.calverex.smart.scene.model.action.ServiceLeftTime
import com.calverex.smart.scene.model.action.VoiceServiceInfo
import com.calverex.smart.scene.model.ext.ExtendItem

@SuppressLint("ThingCheckDestroy")
object ActionService : IActionService {

    /**
     * Created once with the object and shared by every call for the life of the process.
     */
    private val actionBusiness: SceneBusiness = SceneBusiness()

    /**
     * Has no body, so the shared SceneBusiness stays in use and later calls still work after it.
     */
    override fun onDestroy() {
    }

    override fun getActionsExtendList(
        relationId: Long,
        callback: IResultCallback<List<ExtendItem>?>?
    ) {
        // On failure the caller gets the response's error code and message. On success it gets the
        // server list as is.
        actionBusiness.getExtendActions(relationId, ExtendListCallback(callback))
    }

    override fun getAddServiceAll(callback: IResultCallback<List<ServiceInfo>?>?) {
        actionBusiness.getAddServiceAll(AddServiceAllCallback(callback))
    }

    override fun getLinkShowLightScene(
        relationId: Long,
        callback: IResultCallback<ArrayList<LinkLightScene>?>?
    ) {
        // The ArrayList type is kept because the adapter passes the server list straight on.
        actionBusiness.getLinkShowLightScene(relationId, LinkShowLightSceneCallback(callback))
    }

    override fun getMobileInfo(sceneId: String, callback: IResultCallback<VoiceServiceInfo?>?) {
        // sceneId goes to the business call unchanged, with no check here.
        actionBusiness.getMobileInfo(sceneId, MobileInfoCallback(callback))
    }

    override fun getMobileLeftTimes(callback: IResultCallback<ServiceLeftTime?>?) {
        actionBusiness.getMobileLeftTimes(MobileLeftTimesCallback(callback))
    }

    override fun getSMSInfo(sceneId: String, callback: IResultCallback<SMSServiceInfo?>?) {
        actionBusiness.getSMSInfo(sceneId, SmsInfoCallback(callback))
    }

    override fun getSMSLeftTimes(callback: IResultCallback<ServiceLeftTime?>?) {
        actionBusiness.getSMSLeftTimes(SmsLeftTimesCallback(callback))
    }

    override fun getSupportSecurity(callback: IResultCallback<Boolean?>?) {
        // The business method has a different name from this one. The Boolean result passes
        // through unchanged and may be null.
        actionBusiness.getSceneActionSupportSecurity(SupportSecurityCallback(callback))
    }

}
