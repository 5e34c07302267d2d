/*
 * Abstract micro-service whose subclasses must supply the fingerprint-login plugin.
 */
package com.calverex.smart.login_finger_login_api

import com.calverex.smart.api.service.MicroService
import com.calverex.smart.login_finger_login_api.plugin.IFingerPlugin

abstract class FingerService : MicroService() {
    abstract fun getFingerPlugin(): IFingerPlugin
}
