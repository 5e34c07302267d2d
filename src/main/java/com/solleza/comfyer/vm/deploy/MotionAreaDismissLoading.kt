/*
 * Posts a dismiss event tagged setMotionArea, the same flag that showMotionAreaLoading uses to
 * open the dialog.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

fun MotionAreaSettingViewModel.dismissMotionAreaLoading() {
    val loadingChangeBean = LoadingChangeBean()
    loadingChangeBean.flag = "setMotionArea"
    loadingChange.dismissDialog.postValue(loadingChangeBean)
}
