/*
 * Emits true when no service address is stored for the current user, else false. It first waits
 * the loading time, then reloads the user into the view model, then reads that user's stored
 * value.
 */
package com.solleza.app.user.vm.account

import com.solleza.app.user.util.SpUtil
import com.solleza.hw.core.common.Config
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.AppUtils

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 发送本地是否未保存服务地址（true 表示未保存）
 */
class ServerUrlEmptyCheck(private val viewModel: FeedBackViewModel) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        delay(Config.LOADING_ANIMATION_TIME)
        // ServerUrlTransformCollector reads mUserBean, so it must be set here first.
        viewModel.mUserBean = viewModel.mUserInfoDao.queryUserInfo(true)
        val serviceUrl =
            SpUtil.getString(
                AppUtils.getInstance().application,
                viewModel.mUserBean?.uid.toString() + "_" + SPKeys.LOCAL_SERIVICE
            )
        collector.emit(serviceUrl == null || serviceUrl.isEmpty())
    }
}
