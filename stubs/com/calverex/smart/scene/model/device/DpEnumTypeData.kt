// Stand-in for the scene module's DpEnumTypeData (not in the first commit): the values of an enum
// or boolean data point in a device action and the index of the chosen one.
package com.calverex.smart.scene.model.device

import java.io.Serializable

class DpEnumTypeData : Serializable {
    var valueKey: List<Any> = emptyList()
    var currentIndex: Int = 0
}
