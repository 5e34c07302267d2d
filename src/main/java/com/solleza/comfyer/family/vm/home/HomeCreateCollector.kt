/*
 * Turns each value of an upstream Int flow into one remote request that creates a default-named
 * home. It suspends until HomeCreateCallback resumes it, then forwards that response to the
 * wrapped downstream collector.
 */
package com.solleza.comfyer.family.vm.home

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.res.R
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class HomeCreateCollector(
    private val collector: FlowCollector<ResponseBean<UserHomeBean>>,
    private val model: FamilyManageViewModel,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // 远程创建默认家庭
        val ret = suspendCancellableCoroutine<ResponseBean<UserHomeBean>> {
            val homeManagerInstance = ThingHomeSdk.getHomeManagerInstance()
            // The home name comes from a string resource read through the model's context; if
            // mContext is null, the name passed is null.
            homeManagerInstance.createHome(
                model.mContext?.getString(R.string.setting_family_def_name),
                -1.0,
                -1.0,
                "",
                arrayListOf<String>(),
                HomeCreateCallback(it)
            )
        }
        collector.emit(ret)
    }
}
