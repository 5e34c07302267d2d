/*
 * Callback that ignores both outcomes, used where the result of a request is not needed.
 */
package com.calverex.smart.camera.ipccamerasdk.dp

import com.calverex.smart.sdk.api.IResultCallback

class EmptyResultCallback : IResultCallback {
    override fun onError(errorCode: String?, errorMessage: String?) {}
    override fun onSuccess() {}
}
