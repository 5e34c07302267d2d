/*
 * Sends a feedback map to a fixed endpoint and publishes the outcome through
 * submmitFeedbackResult. Each call runs a flow that waits the loading-animation time, makes the
 * request, maps the reply to a ResponseBean code and hands it to observers. A loading dialog
 * tagged "submmitFeedback" is shown on start and dismissed on completion.
 */
package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.http.RetrofitClient
import com.solleza.hw.core.http.api.MilkFeedbackApi
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class MilkFeedbackViewModel : BaseViewModel() {
    /**
     * Created lazily, so the Retrofit proxy is built on the first submit.
     */
    private val mApi: MilkFeedbackApi by lazy { RetrofitClient.instance.retrofit.create(MilkFeedbackApi::class.java) }

    val submmitFeedbackResult = MutableLiveData<ResponseBean<Any>>()

    fun submmitFeedback(map: MutableMap<String, String>) {
        // If getLifecycleScope() returns null, nothing is launched, so no dialog is shown and no
        // result is published.
        getLifecycleScope()?.launch {
            // 先延迟一段加载动画时间，即使请求很快也能看到加载动画
            flow<Int> {
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO).transform {
                val bean = mApi.submmitFeedback("https://feedback.example/server/fourG/comfyer/insertFeedback", map)
                LogUtils.e("bean = $bean")
                // Success is reported as code 200 only when the server answers with status 200; a
                // refusal (any other status, or no body) is reported as code -1.
                emit(ResponseBean<Any>().apply { code = if (bean?.status == 200) 200 else -1 })
            }.flowOn(Dispatchers.IO)
                .catch { LogUtils.e("it = ${it.message}")
                    // An exception thrown by the delay, the request or the mapping ends up here,
                    // so observers still receive code -1.
                    submmitFeedbackResult.value = ResponseBean<Any>().apply { code = -1 }
                }
                .onStart { loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "submmitFeedback" } }
                .onCompletion { loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "submmitFeedback" }) }
                .collect {
                    // On the success path, observers get exactly one bean per submit.
                    submmitFeedbackResult.value = it
                }
        }
    }
}
