/*
 * Requests a dialog tagged changeTimeDndSwitch, the tag the dismiss extension also uses.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun DndListViewModel.showChangeTimeDndSwitchDialog() {
    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "changeTimeDndSwitch" }
}
