/*
 * Runs the upload-info flow through FeedBackUploadResultCollector, so the given collector receives
 * one feedback bean per upstream value; run suspends until that flow completes.
 */
package com.solleza.app.user.vm.account

import com.solleza.hw.data.bean.AliyunOsInfoBean
import com.solleza.hw.data.bean.FeedBackBean
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeedBackUploadResultTransform(
    private val flow: Flow<ResponseBean<AliyunOsInfoBean>?>,
    private val submitBean: FeedBackBean,
    private val model: FeedBackViewModel,

    ) {
    suspend fun run(collector: FlowCollector<FeedBackBean>) {
        flow.collect(FeedBackUploadResultCollector(collector, submitBean, model))
    }


}
