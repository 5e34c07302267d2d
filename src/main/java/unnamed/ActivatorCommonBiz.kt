/*
 * Acts as the single entry point for device-activation helper calls, passing each request to one
 * of three places: the in-memory category store `cache`, an `ActivatorNetworkRequest` for server
 * calls, or the core kit's activator for tokens and security config. The level-one, level-two and
 * level-three getters check `cache` first and call back at once on a hit; only on a miss do they
 * ask `cache` to fetch. The `getCache*` and `getMemoryCache*` getters return values directly
 * without a callback, and several pairs reach different `cache` methods. State lives in the
 * object's fields, so every caller shares the same cache.
 */
package unnamed

import com.calverex.smart.activator.core.kit.ThingActivatorDeviceCoreKit
import com.calverex.smart.activator.core.kit.bean.CategoryLevelOneBean
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean
import com.calverex.smart.activator.core.kit.bean.CategoryLevelTwoBean
import com.calverex.smart.activator.core.kit.bean.CategoryResultBean
import com.calverex.smart.activator.core.kit.bean.GatewayBriefBean
import com.calverex.smart.activator.core.kit.bean.GatewayPropertyBean
import com.calverex.smart.activator.core.kit.bean.LinkModeMiniProgramBean
import com.calverex.smart.activator.core.kit.bean.ProductInfoBean
import com.calverex.smart.activator.core.kit.bean.ScanActionBean
import com.calverex.smart.activator.core.kit.bean.SuccessDeviceMoreInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingGuideInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingPidGuideInfoBean
import com.calverex.smart.activator.core.kit.inter.IThingActivatirCommonBiz
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.android.network.Business
import com.calverex.smart.sdk.api.IThingActivatorGetToken
import com.calverex.smart.sdk.api.IThingDataCallback

object ActivatorCommonBiz : IThingActivatirCommonBiz {
    /**
     * Shared by every caller of this object; `cleanMemoryCache` clears it, and the category
     * getters and setters below read and write it.
     */
    private val cache = CategoryCache()
    private val remote = ActivatorNetworkRequest()
    /**
     * A second, separate request instance; only `getDeviceSuccessMoreInfo` uses it, while every
     * other network call goes through `remote`.
     */
    private val deviceRepo = ActivatorNetworkRequest()

    override fun autoBindSubDevice2Gateway(
        gwId: String,
        subDeviceIds: List<String>,
        listener: Business.ResultListener<Boolean>?
    ) {
        remote.autoBindSubDevices(gwId, subDeviceIds, listener)
    }

    override fun cleanMemoryCache() {
        cache.clear()
    }

    override fun getCacheCableGatewayData(): CategoryLevelThirdBean? {
        return cache.cableGatewayType()
    }

    override fun getCacheFirstData(): List<CategoryLevelOneBean>? {
        return cache.level1Cache()
    }

    override fun getCacheGatewayConfigureInfoData(): List<CategoryLevelThirdBean>? {
        return cache.gatewayConfigs()
    }

    /**
     * Unlike `getMemoryCacheSecondData`, which calls `level2Cache`, this calls
     * `level2CacheOrStore` with the same key.
     */
    override fun getCacheSecondData(
        levelCode: String,
        type: Int
    ): List<CategoryLevelTwoBean>? {
        return cache.level2CacheOrStore(levelCode, type)
    }

    /**
     * Pairs with `getMemoryCacheThirdDetailData` the same way: this calls `level3CacheOrStore`,
     * the other calls `level3Cache`.
     */
    override fun getCacheThirdDetailData(
        bizType: Int,
        bizValue: String
    ): CategoryLevelThirdBean? {
        return cache.level3CacheOrStore(bizType, bizValue)
    }

    override fun getCacheWifiGatewayData(): CategoryLevelThirdBean? {
        return cache.wifiGatewayType()
    }

    override fun getCommonServiceUrl(listener: Business.ResultListener<String>) {
        remote.getCommonServiceUrl(listener)
    }

    /**
     * Goes straight to `cache.fetchAll` with no memory check first, unlike the three level getters
     * below.
     */
    override fun getDeafultDeviceListData(callback: IResultResponse<CategoryResultBean>) {
        cache.fetchAll(callback)
    }

    /**
     * A null or empty cached list counts as a miss. For example, a cached empty list still
     * triggers `fetchLevel1`. A non-empty list is delivered synchronously on the calling thread
     * and no request is made.
     */
    override fun getDeviceLevelFirstData(callback: IResultResponse<List<CategoryLevelOneBean>>) {
        val cached = cache.cachedLevel1()
        if (!cached.isNullOrEmpty()) {
            callback.onSuccess(cached)
            return
        }

        cache.fetchLevel1(callback)
    }

    override fun getDeviceLevelSecondData(
        levelCode: String,
        type: Int,
        callback: IResultResponse<List<CategoryLevelTwoBean>>
    ) {
        // The cache is keyed by both `levelCode` and `type`, so the same code with a different
        // type is a separate entry; an empty list is treated as a miss here too.
        val cached = cache.level2Cache(levelCode, type)
        if (!cached.isNullOrEmpty()) {
            callback.onSuccess(cached)
            return
        }

        cache.fetchLevel2(levelCode, type, callback)
    }

    override fun getDeviceLevelThirdDetailData(
        bizType: Int,
        bizValue: String,
        callback: IResultResponse<CategoryLevelThirdBean>
    ) {
        // This level holds a single bean, so only null counts as a miss; any non-null bean is
        // returned without a fetch.
        val cached = cache.level3Cache(bizType, bizValue)
        if (cached != null) {
            callback.onSuccess(cached)
            return
        }

        cache.fetchLevel3(bizType, bizValue, callback)
    }

    override fun getDeviceSuccessMoreInfo(
        productId: String,
        moreConfigFlag: Boolean,
        listener: Business.ResultListener<SuccessDeviceMoreInfoBean>
    ) {
        // The only call routed through `deviceRepo` instead of `remote`.
        deviceRepo.getSuccessDeviceMoreInfo(productId, moreConfigFlag, listener)
    }

    override fun getGatewayProperty(
        gatewayIds: List<String>,
        listener: Business.ResultListener<List<GatewayPropertyBean>>
    ) {
        remote.queryGatewayProperty(gatewayIds, listener)
    }

    override fun getGuideInfo(
        type: Int,
        callback: Business.ResultListener<ThingGuideInfoBean>
    ) {
        remote.getGuideTip(type, callback)
    }

    /**
     * Uses the one-argument overload of `getThirdDetailByGwId`; `requestCategoryLevelThirdBean`
     * uses the two-argument one with a nullable product id.
     */
    override fun getGuideInfoByGwId(
        gwId: String,
        callback: Business.ResultListener<ArrayList<CategoryLevelThirdBean>>
    ) {
        remote.getThirdDetailByGwId(gwId, callback)
    }

    override fun getGuideInfoByPid(
        pid: String,
        callback: Business.ResultListener<ThingPidGuideInfoBean>
    ) {
        remote.getGuideTipByPid(pid, callback)
    }

    /**
     * The result string is passed on unchanged.
     */
    override fun getSecurityConfig(callBack: IResultResponse<String>) {
        ThingActivatorDeviceCoreKit.getActivatorInstance()
            .getDeviceSecurityConfigs(object : IThingDataCallback<String> {
                override fun onSuccess(result: String) {
                    callBack.onSuccess(result)
                }

                override fun onError(errorCode: String?, errorMessage: String?) {
                    // An error is forwarded only when both code and message are non-null; if
                    // either is null, `callBack` gets neither success nor error.
                    if (errorCode != null && errorMessage != null) {
                        callBack.onError(errorCode, errorMessage)
                    }
                }
            })
    }

    override fun getManualBindMiniProgramPath(listener: Business.ResultListener<String>) {
        remote.getManualBindMiniProgramPath(listener)
    }

    /**
     * Reads `cachedCableGateway`, while `getCacheCableGatewayData` reads `cableGatewayType`.
     */
    override fun getMemoryCacheCableGatewayData(): CategoryLevelThirdBean? {
        return cache.cachedCableGateway()
    }

    override fun getMemoryCacheFirstData(): List<CategoryLevelOneBean>? {
        return cache.cachedLevel1()
    }

    override fun getMemoryCacheSecondData(
        levelCode: String,
        type: Int
    ): List<CategoryLevelTwoBean>? {
        return cache.level2Cache(levelCode, type)
    }

    override fun getMemoryCacheThirdDetailData(
        bizType: Int,
        bizValue: String
    ): CategoryLevelThirdBean? {
        return cache.level3Cache(bizType, bizValue)
    }

    /**
     * Reads `cachedWifiGateway`, while `getCacheWifiGatewayData` reads `wifiGatewayType`.
     */
    override fun getMemoryCacheWifiGatewayData(): CategoryLevelThirdBean? {
        return cache.cachedWifiGateway()
    }

    override fun getMiniProgramPathByPid(
        productId: String,
        callback: Business.ResultListener<ArrayList<LinkModeMiniProgramBean>>
    ) {
        remote.getLinkModeMiniProgram(productId, callback)
    }

    override fun getProductInfo(
        productId: String?,
        uuid: String?,
        mac: String?,
        listener: Business.ResultListener<ProductInfoBean>
    ) {
        remote.getProductInfo(productId, uuid, mac, listener)
    }

    /**
     * Requests a token scoped to `spaceId` alone; the overload below also passes a product id.
     */
    override fun getTokenByRelation(
        spaceId: Long,
        callBack: IResultResponse<String>
    ) {
        ThingActivatorDeviceCoreKit.getActivatorInstance()
            .getActivatorToken(spaceId, object : IThingActivatorGetToken {
                override fun onSuccess(token: String?) {
                    // A null token is dropped, so `callBack` is not called at all in that case.
                    if (token != null) {
                        callBack.onSuccess(token)
                    }
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    // Failure codes are forwarded even when null, unlike `getSecurityConfig`.
                    callBack.onError(errorCode, errorMsg)
                }
            })
    }

    override fun getTokenByRelation(
        spaceId: Long,
        pid: String,
        callBack: IResultResponse<String>
    ) {
        ThingActivatorDeviceCoreKit.getActivatorInstance()
            .getActivatorToken(spaceId, pid, object : IThingActivatorGetToken {
                // As in the one-argument version, a null token leads to no callback.
                override fun onSuccess(token: String?) {
                    if (token != null) {
                        callBack.onSuccess(token)
                    }
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    callBack.onError(errorCode, errorMsg)
                }
            })
    }

    override fun parseQrCode(
        info: String,
        listener: Business.ResultListener<ScanActionBean>
    ) {
        remote.parseQrCode(info, listener)
    }

    override fun queryGatewayOfSubDevice(
        subMac: String,
        listener: Business.ResultListener<GatewayBriefBean>
    ) {
        remote.queryGateway(subMac, listener)
    }

    override fun requestCategoryLevelThirdBean(
        gwId: String?,
        pId: String?,
        callback: Business.ResultListener<ArrayList<CategoryLevelThirdBean>>
    ) {
        // Both ids may be null and are passed on as they are.
        remote.getThirdDetailByGwId(gwId, pId, callback)
    }

    override fun requestGatewayConfigureInfoData(callback: Business.ResultListener<ArrayList<CategoryLevelThirdBean>>) {
        // The fetched list only goes to `callback`; nothing here writes it into `cache`, which is
        // changed only by `setCacheGatewayConfigureInfoData`.
        remote.getGatewayConfigInfoList(callback)
    }

    override fun setCacheCableGatewayData(bean: CategoryLevelThirdBean) {
       cache.saveCableGateway(bean)
    }

    override fun setCacheGatewayConfigureInfoData(data: List<CategoryLevelThirdBean>) {
        cache.saveGatewayConfigs(data)
    }

    override fun setCacheWifiGatewayData(bean: CategoryLevelThirdBean) {
        cache.saveWifiGateway(bean)
    }
}
