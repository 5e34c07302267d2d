/*
 * Implements IDeviceMigrationManager over a DeviceMigrationBusiness that it creates and
 * initialises on construction. Listener registration, the supported check, the gateway list and
 * destroy pass straight through. For state queries and migration starts it wraps the caller's
 * listener: the business returns a raw map, and the wrapper turns it into a MigrationInfo, so
 * callers only see typed results and a null map counts as failure.
 */
package com.calverex.smart.device.migration

import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.device.migration.bean.MigrationInfo

class DeviceMigrationManager : IDeviceMigrationManager {

    private var migrationBusiness: DeviceMigrationBusiness? = null

    /**
     * init() runs right after construction, before any other method can reach the business.
     */
    init {
        migrationBusiness = DeviceMigrationBusiness()
        migrationBusiness?.init()
    }

    override fun addMigratedStateListener(listener: IMigratedStateListener) {
        migrationBusiness?.addMigratedStateListener(listener)
    }

    override fun getEnableMigratedGatewayList(gwId: String, gid: Long, listener: Business.ResultListener<ArrayList<String>>) {
        migrationBusiness?.getEnableMigratedGatewayList(gwId, gid, listener)
    }

    override fun getMigratedGwState(gwId: String, listener: Business.ResultListener<MigrationInfo>) {
        // The inner listener receives the raw response map; failures are forwarded with a null
        // result, dropping whatever map the business passed.
        migrationBusiness?.getMigratedGwState(gwId, object : Business.ResultListener<Map<String, Any?>?> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Map<String, Any?>?, apiName: String?) {
                listener.onFailure(bizResponse, null, apiName)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Map<String, Any?>?, apiName: String?) {
                // A success that carries no map is reported to the caller as a failure, with the
                // same response and api name.
                if (null == bizResult) {
                    listener.onFailure(bizResponse, null, apiName)
                } else {
                    val migrationInfo = MigrationInfo()
                    // Each field is cast from the map; a missing key yields null, but a value that
                    // is not a String would throw ClassCastException inside the callback.
                    migrationInfo.status = bizResult["transferStatus"] as String?
                    migrationInfo.sourceGwId = bizResult["sourceGwId"] as String?
                    migrationInfo.targetGwId = bizResult["targetGwId"] as String?
                    listener.onSuccess(bizResponse, migrationInfo, apiName)
                }
            }
        })
    }

    override fun isSupportedMigrationWithGwId(gwId: String, listener: Business.ResultListener<Boolean>) {
        migrationBusiness?.isSupportedMigrationWithGwId(gwId, listener)
    }

    override fun onDestroy() {
        migrationBusiness?.onDestroy()
    }

    override fun removeMigratedStateListener(listener: IMigratedStateListener) {
        migrationBusiness?.removeMigratedStateListener(listener)
    }

    override fun startMigrateGateway(sourcesGwId: String, snOrGwId: String, gid: Long, listener: Business.ResultListener<MigrationInfo>) {
        // Uses the same map-to-MigrationInfo conversion as getMigratedGwState, including treating
        // a null map as failure.
        migrationBusiness?.startMigrateGateway(sourcesGwId, snOrGwId, gid, object : Business.ResultListener<Map<String, Any?>?> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: Map<String, Any?>?, apiName: String?) {
                listener.onFailure(bizResponse, null, apiName)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: Map<String, Any?>?, apiName: String?) {
                if (null == bizResult) {
                    listener.onFailure(bizResponse, null, apiName)
                } else {
                    val migrationInfo = MigrationInfo()
                    migrationInfo.status = bizResult["transferStatus"] as String?
                    migrationInfo.sourceGwId = bizResult["sourceGwId"] as String?
                    migrationInfo.targetGwId = bizResult["targetGwId"] as String?
                    listener.onSuccess(bizResponse, migrationInfo, apiName)
                }
            }

        })
    }
}
