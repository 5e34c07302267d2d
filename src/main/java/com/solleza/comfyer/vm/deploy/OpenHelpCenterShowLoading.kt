/*
 * Shows the help-center loading dialog by setting showDialog directly, which, unlike the dismiss's
 * postValue, needs the main thread.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun showOpenHelpCenterLoading(model: MotionAreaSettingViewModel) {
    model.loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "openHelpCenter" }
}
