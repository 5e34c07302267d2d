package com.solleza.hw.core.error

/** 云平台出错 **/
class TuyaErrorException(
    var errorCode: String?,
    var errorMessage: String?
): Exception()
