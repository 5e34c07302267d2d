// Stand-in for the scene module's DpValueTypeData (not in the first commit): the range, unit and
// chosen value of a value-type data point in a device action.
package com.calverex.smart.scene.model.device

import java.io.Serializable

class DpValueTypeData : Serializable {
    var min: Int = 0
    var max: Int = 0
    var unit: String? = null
    var currentValueKey: Any? = null
}
