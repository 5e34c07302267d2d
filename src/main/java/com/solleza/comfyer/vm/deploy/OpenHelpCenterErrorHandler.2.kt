/*
 * Marks the help-center lookup as failed by setting openHelpCenterResult to a new ResponseBean
 * with status -1.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

internal fun reportOpenHelpCenterError(model: MotionAreaSettingViewModel) {
    model.openHelpCenterResult.value = ResponseBean<String>().apply { status = -1 }
}
