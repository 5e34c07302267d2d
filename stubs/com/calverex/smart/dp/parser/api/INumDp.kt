// Stand-in for the SDK's data-point parser API: a numeric data point.
package com.calverex.smart.dp.parser.api

interface INumDp : IDpParser<Int>
