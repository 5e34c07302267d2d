/*
 * Records a mutable config stage and status for one fixed uuid. Both numbers start at zero, and
 * the uuid starts empty.
 */
package com.calverex.smart.activator.core.kit.bean

import java.io.Serializable

class ThingActivatorPauseStateBean (
    val uuid: String = "",
    var configStage: Int = 0,
    var status: Int = 0) : Serializable {
    override fun toString(): String {
        return "ThingActivatorPauseStateBean(uuid='$uuid', configStage=$configStage, status=$status )"
    }

}
