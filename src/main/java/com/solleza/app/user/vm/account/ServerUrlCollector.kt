/*
 * Wraps another collector. A successful service-info response has its first interfaceAddress
 * cached under "<uid>_" + SPKeys.LOCAL_SERIVICE before being passed on.
 * RequestUploadServiceInfoBlock reads keys built the same way.
 */
package com.solleza.app.user.vm.account

import com.solleza.app.user.util.SpUtil
import com.solleza.hw.core.common.SPKeys
import com.solleza.hw.core.utils.AppUtils
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceInfoBean
import kotlinx.coroutines.flow.FlowCollector

class ServerUrlCollector(val collector: FlowCollector<ResponseBean<List<ServiceInfoBean>>>,
                                val model: FeedBackViewModel
): FlowCollector<ResponseBean<List<ServiceInfoBean>>> {
    override suspend fun emit(value: ResponseBean<List<ServiceInfoBean>>) {
        // Only status 200 with a non-empty list writes the cache. Every response, failures
        // included, is still forwarded unchanged below.
        if (value.status == 200) {
            value.data?.run {
                if (isNotEmpty()) {
                    // Cache the first service address under a per-user key before passing the response on
                    SpUtil.putString2(AppUtils.getInstance().application, model.mUserBean?.uid + "_" + SPKeys.LOCAL_SERIVICE, this.firstOrNull()?.interfaceAddress.toString())
                    LogUtils.e("ServiceInfo save= ${this.firstOrNull()?.interfaceAddress}")
                }
            }
        }
        collector.emit(value)
    }
}
