package com.solleza.app.user.vm.account

import com.solleza.hw.core.common.Config
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.SPUtils
import com.solleza.hw.data.bean.FeedBackBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RequestUploadServiceInfoBlock(val model: FeedBackViewModel ,val submitBean: FeedBackBean ) {
    suspend operator fun invoke(collector: FlowCollector<FeedBackBean?>){
        // Waits the loading animation time before doing any work, so the dialog shows for at least
        // that long.
        delay(Config.LOADING_ANIMATION_TIME)
        val bean = model.mUserInfoDao.queryUserInfo(true)
        // A null user row leaves tuyaUserId null.
        submitBean.tuyaUserId = bean?.uid
        // Reads the unprefixed LOCAL_SERIVICE key with TuYaCommon.LOCAL_SERVICE_VAULE as the
        // fallback, not the uid-prefixed key ServerUrlCollector writes.
        model.serviceUrl = SPUtils.getInstance().getValue(SPKeys.LOCAL_SERIVICE, TuYaCommon.LOCAL_SERVICE_VAULE) as String
        LogUtils.e("serviceUrl->${model.serviceUrl}")
        collector.emit(submitBean)
    }
}
