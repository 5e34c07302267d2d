package com.solleza.comfyer.vm.user

import com.solleza.comfyer.vm.deploy.PushStatusByTypeCallback

/**
 * The push callbacks that parts of vm.user name: each is the callback of the same step under its
 * other name.
 */
internal typealias GetPushStatusCallback = PushStatusCallback

internal typealias SetPushStatusCallback = SetDeviceStatusCallback

/**
 * This one comes from vm.deploy. The other two need no import, so they resolve in vm.user.
 */
internal typealias SetPushStatusByTypeCallback = PushStatusByTypeCallback
