// Stand-in for the IoT SDK interface IDeviceBusinessDataManagerialEntrance: the device business
// managers that DeviceBusinessDataManager hands out.
package com.calverex.smart.device

import com.calverex.smart.device.accessories.IDeviceAccessoriesManager
import com.calverex.smart.device.common.IDeviceCommonManager
import com.calverex.smart.device.edit.IDeviceEditManager
import com.calverex.smart.device.evaluation.IDeviceEvaluationManager
import com.calverex.smart.device.group.IDeviceDetailManager
import com.calverex.smart.device.group.IDeviceGroupManager
import com.calverex.smart.device.info.IDeviceInfoManager
import com.calverex.smart.device.interceptor.IDeviceInterceptorManager
import com.calverex.smart.device.iotcard.IDeviceIotCardManager
import com.calverex.smart.device.migration.IDeviceMigrationManager
import com.calverex.smart.device.multicontrol.IDeviceDoubleControlManager
import com.calverex.smart.device.multicontrol.IDeviceMultiControlManager
import com.calverex.smart.device.net.IDeviceNetSetManager
import com.calverex.smart.device.offline.IDeviceOfflineReminderManager
import com.calverex.smart.device.ota.IDeviceOTAManager
import com.calverex.smart.device.share.IDeviceShareManager
import com.calverex.smart.device.timer.IDeviceTimerManager

interface IDeviceBusinessDataManagerialEntrance {
    fun getCommonManager(): IDeviceCommonManager

    fun getDeviceAccessoriesManager(): IDeviceAccessoriesManager

    fun getDeviceDetailManager(): IDeviceDetailManager

    fun getDeviceDoubleControlManager(): IDeviceDoubleControlManager

    fun getDeviceEditManager(): IDeviceEditManager

    fun getDeviceEvaluationManager(): IDeviceEvaluationManager

    fun getDeviceGroupManager(): IDeviceGroupManager

    fun getDeviceInfoManager(): IDeviceInfoManager

    fun getDeviceInterceptorManager(): IDeviceInterceptorManager?

    fun getDeviceIotCardManager(): IDeviceIotCardManager

    fun getDeviceMigrationManager(): IDeviceMigrationManager

    fun getDeviceMultiControlManager(): IDeviceMultiControlManager

    fun getDeviceNetSetManager(devId: String): IDeviceNetSetManager

    fun getDeviceOTAManager(): IDeviceOTAManager

    fun getDeviceOfflineReminderManager(): IDeviceOfflineReminderManager

    fun getDeviceShareManager(): IDeviceShareManager

    fun getDeviceTimerManager(): IDeviceTimerManager

    fun getMigrationManager(): IDeviceMigrationManager
}
