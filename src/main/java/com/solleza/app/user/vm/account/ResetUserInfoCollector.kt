/*
 * Wraps each user info bean from the flow in a new ResponseBean and publishes it to the view
 * model's reset result.
 */
package com.solleza.app.user.vm.account

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean

import kotlinx.coroutines.flow.FlowCollector

class ResetUserInfoCollector(private val viewModel: FeedBackViewModel) : FlowCollector<UserInfoBean> {
    override suspend fun emit(value: UserInfoBean) {
        val resetResultBean = ResponseBean<UserInfoBean>()
        resetResultBean.data = value
        viewModel.resetCurrentUserInfoResult.value = resetResultBean
    }
}
