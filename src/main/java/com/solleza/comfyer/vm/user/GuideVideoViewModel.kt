/*
 * Loads the guide video list for one language and publishes it to getVideoListResult. A flow waits
 * a fixed loading delay on IO, calls the feedback API with a full URL and the language, and hands
 * the response to the collector. A loading dialog tagged "getVideoList" is shown when the flow
 * starts and dismissed when it completes, whether it succeeded or failed.
 */
package com.solleza.comfyer.vm.user

import androidx.lifecycle.MutableLiveData
import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.base.BaseViewModel
import com.solleza.hw.core.http.RetrofitClient
import com.solleza.hw.core.http.api.MilkFeedbackApi
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.GuideVideoBean
import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

/**
 * 使用教程视图模型
 */
class GuideVideoViewModel : BaseViewModel() {

    /**
     * Created on first use, then reused by every later call.
     */
    private val mApi by lazy {
        RetrofitClient.getInstance().retrofit.create(MilkFeedbackApi::class.java)
    }

    /**
     * Observers get either the API response or an empty bean with status -1.
     */
    val getVideoListResult = MutableLiveData<ResponseBean<List<GuideVideoBean>>>()

    /**
     * 1. 获取视频列表对象
     * @param language String
     */
    fun getVideoList(language : String) {
        // If this returns null, nothing is launched: no dialog, no request, no result.
        val lifecycleScope = getLifecycleScope()
        lifecycleScope?.launch {
            flow {
                // Because the delay comes before the request, the dialog stays up at least
                // AppConfig.LOADING_ANIMATION_TIME, even when the response is fast.
                delay(AppConfig.LOADING_ANIMATION_TIME)
                emit(0)
            }.flowOn(Dispatchers.IO).transform { _ ->
                val bean = mApi.getVideoList("http://api.example/server/fourG/comfyer/findVideoList", language)

                LogUtils.e("bean = $bean")

                emit(bean)
            }.flowOn(Dispatchers.IO)
                .catch {
                    LogUtils.e("it = ${it.message}")
                    // Runs on the collector's context, not IO, because only the flows above the
                    // flowOn calls move to IO; so setting value directly is allowed there. Status -1
                    // marks a failed request for observers.
                    getVideoListResult.value = ResponseBean<List<GuideVideoBean>>().apply { status = -1 }
                }
                .onStart {
                    // onStart runs before the upstream delay, so the dialog appears first.
                    getLoadingChange().showDialog.value = LoadingChangeBean().apply { flag = "getVideoList" }
                }
                .onCompletion {
                    // Runs after either collect or catch. It uses the same flag as showDialog so
                    // observers can pair the two.
                    getLoadingChange().dismissDialog.postValue(LoadingChangeBean().apply { flag = "getVideoList" })

                }
                .collect {
                    // On success the bean is passed through unchanged, whatever its status.
                    getVideoListResult.value = it
                }

        }
    }


}
