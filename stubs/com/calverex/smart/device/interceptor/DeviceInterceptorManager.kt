// Stand-in for the IoT SDK's DeviceInterceptorManager, the one interceptor manager of the app that
// DeviceBusinessDataManager hands out (nothing calls its members).
package com.calverex.smart.device.interceptor

class DeviceInterceptorManager private constructor() : IDeviceInterceptorManager {
    companion object {
        private val instance = DeviceInterceptorManager()

        @JvmStatic
        fun getInstance(): DeviceInterceptorManager = instance
    }
}
