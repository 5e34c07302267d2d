/*
 * Static helpers for the call module: timestamps from TimeStampManager, the app device id, the
 * current user's uid and partner identity, and a suspend lookup of a device bean. The millisecond
 * time is the second-level stamp times 1000, so it changes only once a second; for example, 12
 * becomes 12000. queryDeviceBean reports lookup failures as a failed Result instead of throwing.
 */
package com.calverex.smart.call.module.api.util

import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.common.utils.PhoneUtil
import com.calverex.smart.android.network.util.TimeStampManager
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.interior.api.IThingDevicePlugin
import com.calverex.smart.sdk.api.IThingDataCallback
import com.calverex.smart.sdk.bean.DeviceBean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ThingCallModuleUtil {

    companion object {

        private const val TAG = "ThingCallModuleUtil"

        //时间戳 秒级
        @JvmStatic
        fun currentTime(): Long = TimeStampManager.instance().currentTimeStamp

        //时间戳 毫秒级
        @JvmStatic
        fun currentTimeMillis(): Long = TimeStampManager.instance().currentTimeStamp * 1000

        @JvmStatic
        fun getAppDeviceId(): String = PhoneUtil.getDeviceID(null)

        /**
         * Falls back to an empty string when there is no user, as getPartnerIdentity also does.
         */
        @JvmStatic
        fun getUid(): String {
            return ThingHomeSdk.getUserInstance().user?.uid ?: ""
        }

        @JvmStatic
        fun getPartnerIdentity(): String {
            return ThingHomeSdk.getUserInstance().user?.partnerIdentity ?: ""
        }

        @JvmStatic
        suspend fun queryDeviceBean(devId: String): Result<DeviceBean> {
            // Each branch below resumes the continuation once: a cached bean, the query callback,
            // or a missing device instance.
            return suspendCancellableCoroutine { continuation ->
                PluginManager.service(IThingDevicePlugin::class.java)?.thingSmartDeviceInstance?.let {
                    val deviceBean = it.getDev(devId)
                    if (deviceBean == null) {
                        L.d(TAG, "deviceBean cache is null")
                        // On a cache miss, fall back to queryDev and suspend until its callback
                        // fires; a null result becomes a failure.
                        it.queryDev(devId, object : IThingDataCallback<DeviceBean> {
                            override fun onSuccess(result: DeviceBean?) {
                                result?.let {
                                    continuation.resume(Result.success(result))
                                } ?: continuation.resume(Result.failure(Exception("deviceBean is null")))
                            }

                            override fun onError(errorCode: String?, errorMessage: String?) {
                                // Both parts are joined as they are, so a null code and a null
                                // message yield the text "null, null".
                                continuation.resume(
                                    Result.failure(
                                        Exception(
                                            errorCode + ", " + errorMessage
                                        )
                                    )
                                )
                            }
                        })
                    } else {
                        continuation.resume(Result.success(deviceBean))
                    }
                } ?: continuation.resume(Result.failure(Exception("deviceInstance is null")))
            }
        }
    }

}
