/*
 * Pairs a nullable id with a nullable map of config values keyed by string; both start null.
 */
package com.calverex.smart.activator.core.kit.bean

import java.io.Serializable

class PidPropBean : Serializable {
    var id: String? = null

    var configMetas: Map<String, Any>? = null
    override fun toString(): String {
        return "PidPropBean(id=$id, configMetas=$configMetas)"
    }
}
