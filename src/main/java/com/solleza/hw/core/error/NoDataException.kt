package com.solleza.hw.core.error

/** 无数据 **/
class NoDataException(
    var errorCode: String? = null,
    var errorMessage: String? = null
): Exception()
