package com.calverex.smart.device.migration

import androidx.annotation.Keep

import com.calverex.smart.android.network.Business
import com.calverex.smart.device.migration.bean.MigrationInfo

/**
 * Kept by name so shrinking does not rename or strip this interface.
 */
@Keep
interface IDeviceMigrationManager {

    /**
     * check whether the gateway supports migration
     *
     * @param gwId
     * @param listener
     */
    fun isSupportedMigrationWithGwId(gwId: String, listener: Business.ResultListener<Boolean>)

    /**
     * get migrate list
     *
     * @param gwId
     * @param gid
     * @param listener
     */
    fun getEnableMigratedGatewayList(gwId: String, gid: Long, listener: Business.ResultListener<ArrayList<String>>)

    /**
     * get migrate state
     *
     * @param gwId
     * @param listener
     */
    fun getMigratedGwState(gwId: String, listener: Business.ResultListener<MigrationInfo>)

    /**
     * start migrate gateway
     *
     * @param sourcesGwId
     * @param snOrGwId
     * @param gid
     * @param listener
     */
    fun startMigrateGateway(sourcesGwId: String, snOrGwId: String, gid: Long, listener: Business.ResultListener<MigrationInfo>)

    /**
     * add state listener
     *
     * @param listener
     */
    fun addMigratedStateListener(listener: IMigratedStateListener)

    /**
     * remove state listener
     *
     * @param listener
     */
    fun removeMigratedStateListener(listener: IMigratedStateListener)

    /**
     * on Destroy
     */
    fun onDestroy()

    // migration status values
    companion object {
        // Possible values of MigrationInfo.status as returned in "transferStatus"; they are
        // compared as raw strings, so they must match the server text exactly.
        const val DEVICE_DATA_INIT: String = "DEVICE_DATA_INIT"
        const val DEVICE_CONFIG_INIT: String = "DEVICE_CONFIG_INIT"
        const val OS_CONFIG_INIT: String = "OS_CONFIG_INIT"
        // NONE, FINISH and FAILED sit next to the three INIT stages; the code here does not order
        // or check any of these values.
        const val NONE: String = "NONE"
        const val FINISH: String = "FINISH"
        const val FAILED: String = "FAILED"
    }
}
