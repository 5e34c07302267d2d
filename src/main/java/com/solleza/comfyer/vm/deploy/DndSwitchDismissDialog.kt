/*
 * Posts a dismiss request tagged changeTimeDndSwitch, the same tag the show call uses.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun DndListViewModel.dismissChangeTimeDndSwitchDialog() {
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "changeTimeDndSwitch" })
}
