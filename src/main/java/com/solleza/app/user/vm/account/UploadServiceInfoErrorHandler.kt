/*
 * Turns a failure in the upload flow into an error ResponseBean and publishes it on
 * resultSubmitFeedback. UploadServiceInfoResultCollector sets successful results on that same
 * field.
 */
package com.solleza.app.user.vm.account

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import java.net.UnknownHostException

class UploadServiceInfoErrorHandler(val model: FeedBackViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>,e: Throwable){
        LogUtils.e("catch->${e}")
        val responseBean = ResponseBean<Any>()
        when(e){
            is TuyaErrorException ->{
                // A null or non-numeric errorCode falls back to -1002.
                responseBean.status = e.errorCode?.toIntOrNull()?:-1002
                responseBean.msgCode = e.errorCode
                responseBean.message = e.errorMessage
            }
            is UnknownHostException ->{
                responseBean.status = -1003
                responseBean.msgCode = "-2"
            }
            else ->{
                responseBean.status = -1004
                responseBean.message = e.message
            }
        }
        model.resultSubmitFeedback.value = responseBean
    }
}
