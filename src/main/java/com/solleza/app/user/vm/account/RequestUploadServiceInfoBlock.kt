/*
 * Prepares a feedback submission: after waiting Config.LOADING_ANIMATION_TIME it reads the stored
 * user, puts that user's uid on the bean, loads that user's cached service address into the view
 * model and emits the bean downstream.
 */
package com.solleza.app.user.vm.account

import com.solleza.hw.core.common.Config
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.common.TuYaCommon
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.AppUtils
import com.solleza.app.user.util.SpUtil
import com.solleza.hw.data.bean.FeedBackBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class RequestUploadServiceInfoBlock(val model: FeedBackViewModel ,val submitBean: FeedBackBean ) {
    suspend operator fun invoke(collector: FlowCollector<FeedBackBean?>){
        delay(Config.LOADING_ANIMATION_TIME)
        val bean = model.mUserInfoDao.queryUserInfo(true)
        // With no stored user, tuyaUserId stays null and the key prefix below becomes "null_".
        submitBean.tuyaUserId = bean?.uid
        // The user's service address, as the region request saved it, or TuYaCommon.LOCAL_SERVICE_VAULE.
        model.serviceUrl = SpUtil.getStringOrDefault(AppUtils.getInstance().application, bean?.uid + "_" + SPKeys.LOCAL_SERIVICE, TuYaCommon.LOCAL_SERVICE_VAULE)
        LogUtils.e("serviceUrl->${model.serviceUrl}")
        collector.emit(submitBean)
    }
}
