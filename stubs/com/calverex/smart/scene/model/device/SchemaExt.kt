// Stand-in for the scene module's SchemaExt (not in the first commit): one entry of a device's
// schema extension JSON (DeviceBean.schemaExt), a data point id and its input type.
package com.calverex.smart.scene.model.device

class SchemaExt {
    var id: Int = 0
    var inputType: String? = null
}
