/*
 * Opens the loading dialog tagged setMotionArea, which dismissMotionAreaLoading later closes using
 * the same flag.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

fun MotionAreaSettingViewModel.showMotionAreaLoading() {
    val loadingChangeBean = LoadingChangeBean()
    loadingChangeBean.flag = "setMotionArea"
    loadingChange.showDialog.value = loadingChangeBean
}
