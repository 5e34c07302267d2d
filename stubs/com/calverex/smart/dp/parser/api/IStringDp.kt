// Stand-in for the SDK's data-point parser API: a string data point.
package com.calverex.smart.dp.parser.api

interface IStringDp : IDpParser<String>
