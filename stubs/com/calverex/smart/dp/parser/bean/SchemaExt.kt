// Stand-in for the dp parser's SchemaExt: one entry of a product's schema extension (a data point
// id and its input type), the same entry as the scene module's.
package com.calverex.smart.dp.parser.bean

typealias SchemaExt = com.calverex.smart.scene.model.device.SchemaExt
