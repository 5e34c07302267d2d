// Stand-in for the IoT SDK interface IDeviceInterceptorManager: the interceptors of device
// operations, as DeviceBusinessDataManager hands them out (nothing calls its members).
package com.calverex.smart.device.interceptor

interface IDeviceInterceptorManager
