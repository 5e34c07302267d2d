// Stand-in for the scene module's LightDeviceChooseBean (not in the first commit): the light
// values a user chose for a light action, one per light data point kind.
package com.calverex.smart.scene.model.device

import java.io.Serializable

class LightDeviceChooseBean : Serializable {
    var temp: Int = 0
    var brightness: Int = 0
    var colorOldRgb: String? = null
    var colorNewStr: String? = null
    var beaconColor: String? = null
    var matterColor: String? = null
}
