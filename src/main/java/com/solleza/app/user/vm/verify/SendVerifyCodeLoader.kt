package com.solleza.app.user.vm.verify

import com.solleza.hw.core.common.Config
import com.solleza.hw.data.bean.DistrictBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the cached district info (with an optional animation delay), then
 * emits it.
 */
internal class SendVerifyCodeLoader(
    private val model: SendVerifyCodeViewModel,
    private val showLoading: Boolean,
) {
    /**
     * Emits exactly one value per call.
     */
    suspend fun run(collector: FlowCollector<DistrictBean>) {
        var districtBean = model.mDistrictDao.queryUserDistrict()
        // When no district is cached, a default DistrictBean is emitted, never null.
        districtBean = districtBean ?: DistrictBean()
        // The delay only applies when loading is shown.
        if (showLoading) delay(Config.LOADING_ANIMATION_TIME)
        collector.emit(districtBean)
    }
}
