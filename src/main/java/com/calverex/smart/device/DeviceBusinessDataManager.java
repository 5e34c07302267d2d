/*
 * Acts as one process-wide entry point that hands out the device feature managers declared by
 * IDeviceBusinessDataManagerialEntrance. The entry object is created lazily on the first
 * getInstance call. Every getter builds a fresh manager on each call, so callers never share
 * manager state through this class. The exception is getDeviceInterceptorManager, which returns
 * the interceptor manager's own shared instance. The androidx @Keep annotation keeps the class and
 * its members from being removed or renamed when the app is shrunk.
 */
package com.calverex.smart.device;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.calverex.smart.device.accessories.DeviceAccessoriesManager;
import com.calverex.smart.device.accessories.IDeviceAccessoriesManager;
import com.calverex.smart.device.common.DeviceCommonManager;
import com.calverex.smart.device.common.IDeviceCommonManager;
import com.calverex.smart.device.detail.DeviceDetailManager;
import com.calverex.smart.device.edit.DeviceEditManager;
import com.calverex.smart.device.edit.IDeviceEditManager;
import com.calverex.smart.device.evaluation.DeviceEvaluationManager;
import com.calverex.smart.device.evaluation.IDeviceEvaluationManager;
import com.calverex.smart.device.group.DeviceGroupManager;
import com.calverex.smart.device.group.IDeviceDetailManager;
import com.calverex.smart.device.group.IDeviceGroupManager;
import com.calverex.smart.device.info.DeviceInfoManager;
import com.calverex.smart.device.info.IDeviceInfoManager;
import com.calverex.smart.device.interceptor.DeviceInterceptorManager;
import com.calverex.smart.device.interceptor.IDeviceInterceptorManager;
import com.calverex.smart.device.iotcard.DeviceIotCardManager;
import com.calverex.smart.device.iotcard.IDeviceIotCardManager;
import com.calverex.smart.device.migration.DeviceMigrationManager;
import com.calverex.smart.device.migration.IDeviceMigrationManager;
import com.calverex.smart.device.multicontrol.DeviceDoubleControlManager;
import com.calverex.smart.device.multicontrol.DeviceMultiControlManager;
import com.calverex.smart.device.multicontrol.IDeviceDoubleControlManager;
import com.calverex.smart.device.multicontrol.IDeviceMultiControlManager;
import com.calverex.smart.device.net.DeviceNetSetManager;
import com.calverex.smart.device.net.IDeviceNetSetManager;
import com.calverex.smart.device.offline.DeviceOfflineReminderManager;
import com.calverex.smart.device.offline.IDeviceOfflineReminderManager;
import com.calverex.smart.device.ota.DeviceOTAManager;
import com.calverex.smart.device.ota.IDeviceOTAManager;
import com.calverex.smart.device.share.DeviceShareManager;
import com.calverex.smart.device.share.IDeviceShareManager;
import com.calverex.smart.device.timer.DeviceTimerManager;
import com.calverex.smart.device.timer.IDeviceTimerManager;

@Keep
public class DeviceBusinessDataManager implements IDeviceBusinessDataManagerialEntrance {
    /**
     * volatile makes a thread that skips the lock see a fully constructed object rather than a
     * partly initialised one published by another thread.
     */
    private static volatile DeviceBusinessDataManager instance;

    /**
     * The private constructor leaves getInstance as the only way to obtain an instance.
     */
    private DeviceBusinessDataManager() {
    }

    public static DeviceBusinessDataManager getInstance() {
        // This first check skips locking on every call after the instance exists.
        if (instance == null) {
            synchronized (DeviceBusinessDataManager.class) {
                // Two threads can both pass the outer check; re-checking under the lock makes only
                // the first of them create the instance.
                if (instance == null) {
                    instance = new DeviceBusinessDataManager();
                }
            }
        }
        return instance;
    }

    @Override
    @NonNull
    public IDeviceCommonManager getCommonManager() {
        // A new manager per call means two callers each get their own object, with nothing held
        // between calls.
        return new DeviceCommonManager();
    }

    @NonNull
    @Override
    public IDeviceAccessoriesManager getDeviceAccessoriesManager() {
        return new DeviceAccessoriesManager();
    }

    @Override
    @NonNull
    public IDeviceDetailManager getDeviceDetailManager() {
        return new DeviceDetailManager();
    }

    @NonNull
    @Override
    public IDeviceDoubleControlManager getDeviceDoubleControlManager() {
        return new DeviceDoubleControlManager();
    }

    @NonNull
    @Override
    public IDeviceEditManager getDeviceEditManager() {
        return new DeviceEditManager();
    }

    @NonNull
    @Override
    public IDeviceEvaluationManager getDeviceEvaluationManager() {
        return new DeviceEvaluationManager();
    }

    @Override
    @NonNull
    public IDeviceGroupManager getDeviceGroupManager() {
        return new DeviceGroupManager();
    }

    @Override
    @NonNull
    public IDeviceInfoManager getDeviceInfoManager() {
        return new DeviceInfoManager();
    }

    @Override
    public IDeviceInterceptorManager getDeviceInterceptorManager() {
        // Unlike the other getters this returns the same object on every call, so anything set
        // through it is seen by all callers.
        return DeviceInterceptorManager.getInstance();
    }

    @NonNull
    @Override
    public IDeviceIotCardManager getDeviceIotCardManager() {
        return new DeviceIotCardManager();
    }

    @NonNull
    @Override
    public IDeviceMigrationManager getDeviceMigrationManager() {
        return new DeviceMigrationManager();
    }

    @NonNull
    @Override
    public IDeviceMultiControlManager getDeviceMultiControlManager() {
        return new DeviceMultiControlManager();
    }

    @Override
    @NonNull
    public IDeviceNetSetManager getDeviceNetSetManager(@NonNull String devId) {
        // The device id is fixed into the manager at construction; asking again with the same id
        // still yields a new object.
        return new DeviceNetSetManager(devId);
    }

    @NonNull
    @Override
    public IDeviceOTAManager getDeviceOTAManager() {
        return new DeviceOTAManager();
    }

    @NonNull
    @Override
    public IDeviceOfflineReminderManager getDeviceOfflineReminderManager() {
        return new DeviceOfflineReminderManager();
    }

    @Override
    @NonNull
    public IDeviceShareManager getDeviceShareManager() {
        return new DeviceShareManager();
    }

    @NonNull
    @Override
    public IDeviceTimerManager getDeviceTimerManager() {
        return new DeviceTimerManager();
    }

    @NonNull
    @Override
    public IDeviceMigrationManager getMigrationManager() {
        // Builds the same DeviceMigrationManager class as getDeviceMigrationManager, each time as
        // a new object, so the two getters never share one.
        return new com.calverex.smart.device.migration.DeviceMigrationManager();
    }
}
