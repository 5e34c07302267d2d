/*
 * Shows a loading dialog flagged, e.g. deleteMessageWithType3 for type 3, matching the flag the
 * finish step dismisses.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun MessageCenterViewModel.deleteMessageWithTypeStart(msgType: Int) {
    loadingChange.showDialog.value =
        LoadingChangeBean().apply { flag = "deleteMessageWithType$msgType" }
}
