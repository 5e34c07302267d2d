// Stand-in for the dp parser's EnumSchemaExt: the property of an enum data point (its values).
package com.calverex.smart.dp.parser.bean

class EnumSchemaExt {
    var range: List<String> = emptyList()
}
