/*
 * Adapts the callback-based motion-days query to a suspended coroutine. An error resumes it with a
 * TuyaErrorException, and success resumes it with a ResponseBean of the non-null day strings.
 */
package com.solleza.comfyer.vm.device

import com.google.gson.Gson
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.callback.IThingResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class MotionDaysCallback(
  private val continuation: CancellableContinuation<ResponseBean<List<String>>>,
  private val year: Int,
  private val month: Int,
) : IThingResultCallback<List<String?>?> {
  override fun onError(errorCode: String?, errorMessage: String?) {
    LogUtils.e("queryMotionDaysByMonth onError-> errorMessage=$errorMessage")
    continuation.resumeWithException(
      TuyaErrorException(errorCode, errorMessage)
    )
  }

  override fun onSuccess(result: List<String?>?) {
    // Null entries and a null list are dropped, so a null or empty result yields an empty data
    // list.
    val formatResult = ArrayList<String>()
    result?.forEach {
      if (it != null) {
        formatResult.add(it)
      }
    }
    LogUtils.e("queryMotionDaysByMonth onSuccess->" + Gson().toJson(result))
    // The requested year and month are echoed back in code and msgCode, with the month as text,
    // e.g. month 7 gives msgCode "7". Status 200 marks success.
    val rs = ResponseBean<List<String>>().apply {
      status = 200
      data = formatResult
      code = year
      msgCode = month.toString()
    }
    continuation.safeResume(rs)
  }
}
