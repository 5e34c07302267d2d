package com.solleza.hw.data.bean

/** A failed request: the cloud's error code and, in [data], its message. */
class ResultError(val code: String?, val data: String?) : Exception(data)
