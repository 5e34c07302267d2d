/*
 * Binds the device identified by builder.uuid to relationId through a network request, then loads
 * the bound device and reports it. start validates the input, calls bindNb and reads a device id
 * from the JSON reply. It hands that id to queryDev, whose answer becomes the success or error
 * callback. stop destroys the request helper and clears the cache.
 */
package unnamed

import android.text.TextUtils

import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveErrorCode
import com.calverex.smart.activator.core.kit.constant.ThingDeviceActiveModeEnum
import com.calverex.smart.activator.core.kit.utils.loge
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.DeviceBean

import org.json.JSONException
import org.json.JSONObject

internal class NbActivator:BaseActiveUseCase() {
    /**
     * Owned by this activator; stop calls its onDestroy.
     */
    private val nbManager = ActivatorNetworkRequest()
    override fun start(builder: ThingDeviceActiveBuilder) {
        // An empty uuid or a relationId of zero or less is reported as INVALID_PARAMETER and no
        // request is made.
        if (TextUtils.isEmpty(builder.uuid) || builder.relationId<=0){
            builder.listener.onActiveError(buildErrorBean(ThingDeviceActiveErrorCode.INVALID_PARAMETER.errorCode,"",ThingDeviceActiveModeEnum.NB))
            return
        }
        // Sends the uuid, the value from TimeZoneHelper.offset() and relationId; the listener
        // below receives the reply as a raw String.
        nbManager.bindNb(builder.uuid, TimeZoneHelper.offset(), builder.relationId, object : Business.ResultListener<String> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                result: String?,
                apiName: String?
            ) {
                // On failure, a missing code or message is sent as an empty string.
                builder.listener.onActiveError(buildErrorBean(bizResponse?.errorCode?:"",bizResponse?.errorMsg?:"",ThingDeviceActiveModeEnum.NB))
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                result: String?,
                apiName: String?
            ) {
                // A reply with both errorCode and errorMsg counts as a failure even when the
                // request succeeded. A null or non-JSON result is reported as code 1006.
                val data: JSONObject = try {
                    JSONObject(result ?: "")
                } catch (e: JSONException) {
                    loge("bindnb --- onError: invalid data ")
                    builder.listener.onActiveError(buildErrorBean("1006","data is null",ThingDeviceActiveModeEnum.NB))
                    return
                }
                // Both keys must be present. A reply with only errorCode, e.g. {"errorCode":"X"},
                // falls through to the devId check and ends as 1006 if it lacks devId.
                if (data.has("errorCode") && data.has("errorMsg")){
                    val errorCode = data.getString("errorCode");
                    val errorMsg = data.getString("errorMsg");

                    loge("bindnb --- onError: errorCode = ${errorCode}  errorMsg = ${errorMsg} ")
                    builder.listener.onActiveError(buildErrorBean(errorCode?:"",errorMsg?:"",ThingDeviceActiveModeEnum.NB))
                }else{
                    // A missing or empty id is reported as code
                    // 1006.
                    val id = data.optString("devId")?:"";
                    if (TextUtils.isEmpty(id)){
                        loge("bindnb --- onError: no id ")
                        builder.listener.onActiveError(buildErrorBean("1006","data is null",ThingDeviceActiveModeEnum.NB))
                        return
                    }

                    // The bind reply only carries an id: {"devId":"abc"} leads to queryDev("abc"),
                    // and the DeviceBean passed to onActiveSuccess comes from this lookup.
                    ThingActivatorDeviceCoreKit.getDataInstance().queryDev(id, object : IThingDataCallback<DeviceBean> {
                        override fun onSuccess(deviceBean: DeviceBean) {
                            logStep("queryDev --- onSuccess: deviceBean = ${deviceBean.name}")
                            builder.listener.onActiveSuccess(deviceBean)
                        }

                        override fun onError(errorCode: String?, errorMessage: String?) {
                            loge("queryDev --- onError: errorCode = ${errorCode}  errorMsg = ${errorMessage} ")
                            // A lookup failure is reported as an error even though the bind
                            // request itself succeeded.
                            builder.listener.onActiveError(buildErrorBean(errorCode?:"",errorMessage?:"",ThingDeviceActiveModeEnum.NB))
                        }
                    })
                }
            }
        })
    }

    override fun stop() {
        logStep("stop")
        nbManager.onDestroy();
        clearCache()
    }
}
