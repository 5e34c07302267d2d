/*
 * Hides the help-center loading dialog by posting a LoadingChangeBean flagged for it, which works
 * from any thread.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun dismissOpenHelpCenterLoading(model: MotionAreaSettingViewModel) {
    model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "openHelpCenter" })
}
