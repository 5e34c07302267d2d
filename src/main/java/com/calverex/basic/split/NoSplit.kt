package com.calverex.basic.split

/**
 * 空的容器，不分屏
 */
object NoSplit : SplitRuleContainer
