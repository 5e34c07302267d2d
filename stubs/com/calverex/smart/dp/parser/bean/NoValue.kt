// Stand-in for the dp parser's NoValue: the value of a data point that the device has not reported.
package com.calverex.smart.dp.parser.bean

class NoValue
