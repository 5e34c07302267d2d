package com.solleza.hw.core.error

/** 数据出错 **/
class DataErrorException(
    var errorCode: String? = null,
    var errorMessage: String? = null
): Exception()
