/*
 * Pairs a nullable action name with untyped action data; toString lists the data before the name.
 */
package com.calverex.smart.activator.core.kit.bean

import java.io.Serializable

class ScanActionBean : Serializable {
    var actionName: String? = null
    var actionData: Any? = null
    override fun toString(): String {
        return "ScanActionBean(actionData=$actionData, actionName=$actionName)"
    }
}
