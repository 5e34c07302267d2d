// Stand-in for the scene module's ThingGroupListener (not in the first commit): a group listener
// that IExecuteService.registerGroupListener takes as its data point callback, handing each report
// to onDpUpdate.
package com.calverex.smart.scene.execute

import com.calverex.smart.android.device.bean.UpgradeInfoBean

abstract class ThingGroupListener : (Long, String?) -> Unit {
    override fun invoke(groupId: Long, dpStr: String?) = onDpUpdate(groupId, dpStr)

    open fun onDpUpdate(groupId: Long?, dpStr: String?) {}

    open fun groupInfoChange(bizData: String?) {}

    open fun onGroupUpgradeInfoChange(upgradeInfoBean: UpgradeInfoBean?) {}

    open fun onGroupRemoved(groupId: Long) {}
}
