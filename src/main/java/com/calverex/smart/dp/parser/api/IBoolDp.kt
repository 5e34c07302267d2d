/*
 * Parser for a boolean data point that can turn a status into display text.
 */
package com.calverex.smart.dp.parser.api

/**
 * boolean 类型数据点接口类
 */
public interface IBoolDp : IDpParser<Boolean> {
     fun getDisplayMessageForStatus(value: Boolean): String
}
