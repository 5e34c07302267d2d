/*
 * Maps each Boolean from ServerUrlEmptyCheck into one ResponseBean for the downstream collector.
 * It relies on the mUserBean that the check has just loaded. Only the last branch makes a network
 * call, and that branch also updates countryAbbr on the view model.
 */
package com.solleza.app.user.vm.account

import android.content.res.Resources

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceInfoBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 已保存服务地址时发送状态 0；未登录时发送状态 -1；否则按国家请求服务地址
 */
class ServerUrlTransformCollector(
    private val collector: FlowCollector<ResponseBean<MutableList<ServiceInfoBean>?>>,
    private val viewModel: FeedBackViewModel,
) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            val responseBean = ResponseBean<MutableList<ServiceInfoBean>?>()
            responseBean.status = 0
            collector.emit(responseBean)
        } else {
            if (viewModel.mUserBean == null) {
                val responseBean = ResponseBean<MutableList<ServiceInfoBean>?>()
                responseBean.status = -1
                collector.emit(responseBean)
            } else {
                // The saved district's country wins. If there is none or it is empty, the country
                // of the system's first locale is used, so a device set to en-US sends US.
                viewModel.countryAbbr = viewModel.mDistrictDao.queryUserDistrict()?.countryAbbr
                if (viewModel.countryAbbr.isNullOrEmpty()) {
                    viewModel.countryAbbr = Resources.getSystem().configuration.locales[0].country
                }
                val responseBean = viewModel.mUserInfoApi.getServiceInfo(
                    "https://prod.server.example/server/fourG/interfaceAddress/getPowerAppInterfaceAddressList",
                    viewModel.countryAbbr.toString()
                )
                LogUtils.e("country->" + viewModel.countryAbbr + ",getServiceInfo= " + responseBean)
                // The API result is forwarded unchanged, including its own status.
                collector.emit(responseBean as ResponseBean<MutableList<ServiceInfoBean>?>)
            }
        }
    }
}
