/*
 * Callback contract for timer list requests. It delivers a possibly null list of AlarmTimerBean on
 * success, or an error code and message on failure.
 */
package com.calverex.smart.timer.sdk.callback

import androidx.annotation.Keep
import com.calverex.smart.android.device.bean.AlarmTimerBean

@Keep
interface IThingTimerCallBack {
    fun successful(list: List<AlarmTimerBean>?)

    fun fail(errorCode: Int, errorMsg: String)

    @Keep
    companion object {
        // Int codes 1 to 5 are meant for the errorCode argument of fail.
        const val ERROR_UN_CONNECT: Int = 1
        const val ERROR_CLOUD: Int = 2
        const val ERROR_DEVICE: Int = 3
        const val ERROR_TIME_OUT: Int = 4
        const val ERROR_AGR: Int = 5

        // A string constant, separate from the int codes above.
        const val DEVICE_ERROR: String = "0"
    }
}
