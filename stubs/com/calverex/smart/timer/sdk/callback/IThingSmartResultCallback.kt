// Stand-in for the IoT SDK timer module's IThingSmartResultCallback: the answer of a timer request.
package com.calverex.smart.timer.sdk.callback

interface IThingSmartResultCallback<in T> {
    fun onSuccess(result: T?)

    fun onFailure(code: String?, error: String?)
}
