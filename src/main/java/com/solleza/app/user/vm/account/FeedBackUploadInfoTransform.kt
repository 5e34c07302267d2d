/*
 * Feeds each value of the wrapped feedback flow through FeedBackUploadInfoCollector, so the given
 * collector receives an upload-info response or null; nothing happens until run is called.
 */
package com.solleza.app.user.vm.account

import com.solleza.hw.data.bean.AliyunOsInfoBean
import com.solleza.hw.data.bean.FeedBackBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeedBackUploadInfoTransform(
    private val flow: Flow<FeedBackBean?>,
    private val submitBean: FeedBackBean,
    private val model: FeedBackViewModel,

) {
    suspend fun run(collector: FlowCollector<ResponseBean<AliyunOsInfoBean>?>) {
        flow.collect(FeedBackUploadInfoCollector(collector, submitBean, model))
    }
}
