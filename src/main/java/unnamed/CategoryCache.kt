/*
 * Keeps device category data at three levels, plus the gateway categories, in memory and mirrors
 * it to ActivatorCache under string keys, so a later session or a failed request can fall back to
 * disk. The fetch methods always go to the network through one request object, and on success they
 * overwrite both memory and disk. fetchLevel1, fetchLevel2 and fetchLevel3 fall back to the disk
 * copy when the request fails, while fetchAll only reports the error. The plain getters read
 * memory only, while the OrStore and gateway getters try memory first and then disk.
 */
package unnamed

import com.calverex.smart.activator.core.kit.bean.CategoryLevelOneBean
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean
import com.calverex.smart.activator.core.kit.bean.CategoryLevelTwoBean
import com.calverex.smart.activator.core.kit.bean.CategoryResultBean
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse

/**
 * 设备品类缓存中心
 *
 * 管理一级、二级、三级品类数据和网关配置的内存+持久化缓存。
 *
 * 缓存策略:
 *  - 内存缓存: HashMap 存储运行时数据
 *  - 持久化缓存: CategoryStore 存储跨会话数据
 *  - 网络优先: fetch 方法总是请求网络，部分请求失败时回退到持久化缓存
 */
class CategoryCache {

    // 内存缓存
    private var level1Items: ArrayList<CategoryLevelOneBean> = ArrayList()
    /**
     * Keyed by level-one code; the disk copy of each entry is stored under "category_level_2_"
     * followed by that code.
     */
    private val level2Map: HashMap<String, List<CategoryLevelTwoBean>> = HashMap()
    /**
     * Keyed by the level-two code string with the Int level appended, e.g. code "ab" and level 3
     * give "ab3". fetchLevel3, level3Cache and level3CacheOrStore all build the key this way, so
     * they must change together.
     */
    private val level3Map: HashMap<String, CategoryLevelThirdBean> = HashMap()
    // 缓存级网关类型
    private var wifiGatewayBean: CategoryLevelThirdBean? = null
    /**
     * Set by saveCableGateway or by the gateway split in fetchLevel1 and fetchAll; that split
     * keeps the previous value when the new gateway list has no cable entry, and the same holds
     * for wifiGatewayBean.
     */
    private var cableGatewayBean: CategoryLevelThirdBean? = null
    // 网关配置列表缓存
    private var gatewayConfigList: List<CategoryLevelThirdBean>? = null

    /**
     * Every fetch method sends its request through this one instance and answers its caller from
     * inside the listener.
     */
    private val request = ActivatorNetworkRequest()

    /** 获取内存中缓存的全部一级品类，如果内存中没有，则从磁盘读取数据并返回 */
    fun level1Cache(): List<CategoryLevelOneBean>? = level1Items
        .takeIf { it.isNotEmpty() } ?: ActivatorCache.readList("category_level_1", CategoryLevelOneBean::class.java)

    /** 获取内存中的一级品类列表 */
    fun cachedLevel1(): List<CategoryLevelOneBean>? = level1Items

    /** 获取已缓存的二级品类 */
    fun level2Cache(levelOne: String, level: Int): List<CategoryLevelTwoBean>? = level2Map[levelOne]

    /** 获取二级品类，内存中没有或为空时从磁盘读取 */
    fun level2CacheOrStore(levelOne: String, level: Int): List<CategoryLevelTwoBean>? = level2Map[levelOne]
        ?.takeIf { it.isNotEmpty() } ?: ActivatorCache.readList("category_level_2_$levelOne", CategoryLevelTwoBean::class.java)

    /** 获取指定二级下的三级品类缓存信息 */
    fun level3Cache(level: Int, code: String): CategoryLevelThirdBean? = level3Map[code+level]

    /** 获取三级品类，内存中没有时从磁盘读取 */
    fun level3CacheOrStore(level: Int, code: String): CategoryLevelThirdBean? = level3Map[code+level]
        ?: ActivatorCache.read("category_level_3_"+code+level, CategoryLevelThirdBean::class.java)

    /** 获取三级品类内存缓存表 */
    fun level3Items(): HashMap<String, CategoryLevelThirdBean> = level3Map

    /** 获取 WiFi 类型网关品类信息缓存 */
    fun cachedWifiGateway(): CategoryLevelThirdBean? = wifiGatewayBean
    /** 获取线缆网关品类信息缓存 */
    fun cachedCableGateway(): CategoryLevelThirdBean? = cableGatewayBean

    /** 获取 WiFi 网关品类，内存中没有时从磁盘读取并缓存 */
    fun wifiGatewayType(): CategoryLevelThirdBean? = wifiGatewayBean
        ?: ActivatorCache.read("wifi_gateway_type", CategoryLevelThirdBean::class.java)
        .also { wifiGatewayBean = it }
    /** 获取线缆网关品类，内存中没有时从磁盘读取并缓存 */
    fun cableGatewayType(): CategoryLevelThirdBean? = cableGatewayBean
        ?: ActivatorCache.read("cable_gateway_type", CategoryLevelThirdBean::class.java)
        .also { cableGatewayBean = it }

    /** 获取缓存的网关配置列表 */
    fun gatewayConfigs(): List<CategoryLevelThirdBean>? = gatewayConfigList
        ?: ActivatorCache.readList("gateway_configure_info_data", CategoryLevelThirdBean::class.java)
        .also { gatewayConfigList = it }

    // 存储类方法

    fun saveWifiGateway(bean: CategoryLevelThirdBean) {
        // Memory and disk are written together, so cachedWifiGateway now returns this bean, and
        // wifiGatewayType can still load it from disk after clear.
        wifiGatewayBean = bean
        ActivatorCache.save(bean, "wifi_gateway_type")
    }

    fun saveCableGateway(bean: CategoryLevelThirdBean) {
        cableGatewayBean = bean
        ActivatorCache.save(bean,"cable_gateway_type")
    }

    fun saveGatewayConfigs(data: List<CategoryLevelThirdBean>) {
        // An empty list is ignored, so neither memory nor disk changes and the previous
        // configuration list stays.
        if (data.isNotEmpty()) {
            gatewayConfigList = data
            ActivatorCache.save(data, "gateway_configure_info_data")
        }
    }

    // 获取数据并缓存（无论是否命中缓存均发起网络请求）

    /**
     * 请求一级品类列表
     * @param callback  结果回调
     */
    fun fetchLevel1(callback: IResultResponse<List<CategoryLevelOneBean>>) {
        // fetchLevel1 and fetchAll send the same request and store the result the same way; they
        // differ only in what the callback receives and in how failure is handled.
        request.getFirstLevelDeviceList(
            object : Business.ResultListener<CategoryResultBean> {
                override fun onSuccess(
                    response: BusinessResponse?,
                    result: CategoryResultBean?,
                    tag: String?
                ){
                    // All three lists must be present; if any of them is null, the error is
                    // reported and no cached value changes.
                    if (result?.level1List == null || result.defaultLevel2List == null || result.defaultWglist == null) {
                        callback.onError("data is null", "")
                        return
                    }
                    // The list is cleared and refilled in place, so callers still holding the list
                    // from an earlier callback see the new contents too.
                    level1Items.clear()
                    level1Items.addAll(result.level1List!!)
                    ActivatorCache.save(level1Items, "category_level_1")
                    // The default level-two list is filed under the first level-one entry; if the
                    // level-one list is empty, it is dropped and nothing is stored for level two.
                    if (level1Items.size > 0) {
                        level2Map[level1Items[0].level1Code] = result.defaultLevel2List!!
                        ActivatorCache.save(result.defaultLevel2List!!, "category_level_2_"+level1Items[0].level1Code)
                    }
                    // 连接模式为 8 的是线缆网关，其余视为 WiFi 网关
                    result.defaultWglist?.forEach {
                        // Later entries overwrite earlier ones, so the last match of each kind
                        // wins. For example, given [A with first linkMode 8, B with first linkMode
                        // 3, C with no link modes], cable becomes A and wifi becomes C. Only the
                        // first link mode of each entry is checked.
                        if (it.linkModes.isNotEmpty() && it.linkModes[0].linkMode == 8) cableGatewayBean = it
                        else wifiGatewayBean = it
                    }
                    // Saved after the loop, so a bean left over from an earlier call is written
                    // again as well.
                    cableGatewayBean?.let {
                        ActivatorCache.save(it, "cable_gateway_type")
                    }
                    wifiGatewayBean?.let { ActivatorCache.save(it, "wifi_gateway_type") }

                    // The caller gets level1Items itself, not a copy, so a later clear or fetch
                    // changes the list it holds.
                    callback.onSuccess(level1Items)
                }

                override fun onFailure(
                    response: BusinessResponse?,
                    result: CategoryResultBean?,
                    tag: String?
                ) {
                    // On network failure, the last saved level-one list is served instead, and the
                    // caller sees the error only when nothing is on disk. Level-two and gateway
                    // data are not reloaded here.
                    val cachedList = ActivatorCache.readList(
                        "category_level_1",
                        CategoryLevelOneBean::class.java
                    )
                    if (cachedList == null) {
                        callback.onError(response?.errorCode, response?.errorMsg)
                    } else {
                        level1Items.clear()
                        level1Items = cachedList as? ArrayList<CategoryLevelOneBean> ?: ArrayList()
                        callback.onSuccess(level1Items)
                    }
                }
            }
        )
    }

    /**
     * 请求合并的品类数据（一级+默认二级+默认网关）
     * @param callback  结果回调
     */
    fun fetchAll(callback: IResultResponse<CategoryResultBean>) {
        request.getFirstLevelDeviceList(
            object : Business.ResultListener<CategoryResultBean> {
                override fun onSuccess(
                    response: BusinessResponse?,
                    result: CategoryResultBean?,
                    tag: String?
                ){
                    // Same null check and same storage steps as fetchLevel1.
                    if (result?.level1List == null || result.defaultLevel2List == null || result.defaultWglist == null) {
                        callback.onError("data is null", "")
                        return
                    }
                    level1Items.clear()
                    level1Items.addAll(result.level1List!!)
                    ActivatorCache.save(level1Items, "category_level_1")
                    if (level1Items.size > 0) {
                        level2Map[level1Items[0].level1Code] = result.defaultLevel2List!!
                        ActivatorCache.save(result.defaultLevel2List!!, "category_level_2_"+level1Items[0].level1Code)
                    }
                    // 连接模式为 8 的是线缆网关，其余视为 WiFi 网关
                    result.defaultWglist?.forEach {
                        if (it.linkModes.isNotEmpty() && it.linkModes[0].linkMode == 8) cableGatewayBean = it
                        else wifiGatewayBean = it
                    }
                    cableGatewayBean?.let {
                        ActivatorCache.save(it, "cable_gateway_type")
                    }
                    wifiGatewayBean?.let { ActivatorCache.save(it, "wifi_gateway_type") }

                    // Unlike fetchLevel1, the caller receives the whole result, including the
                    // default level-two and gateway lists.
                    callback.onSuccess(result)
                }

                override fun onFailure(
                    response: BusinessResponse?,
                    result: CategoryResultBean?,
                    tag: String?
                ) {
                    // No disk fallback here; callers that need offline data can use level1Cache,
                    // level2CacheOrStore and the gateway getters.
                    callback.onError(response?.errorCode, response?.errorMsg)
                }
            }
        )
    }

    /**
     * 请求二级品类
     * @param levelOne  一级品类编码
     * @param level     类型
     * @param callback  结果回调
     */
    fun fetchLevel2(levelOne: String, level: Int, callback: IResultResponse<List<CategoryLevelTwoBean>>) {
        // The memory and disk keys use levelOne alone; level is used only in the request itself.
        request.getSecondLevelDeviceList(
            levelOne,
            level,
            object : Business.ResultListener<java.util.ArrayList<CategoryLevelTwoBean>> {
                override fun onSuccess(
                    response: BusinessResponse?,
                    result: java.util.ArrayList<CategoryLevelTwoBean>?,
                    tag: String?
                ){
                    // A null or empty list counts as an error and leaves the earlier cached list
                    // in place.
                    if (result.isNullOrEmpty()) {
                        callback.onError("data is null", "")
                        return
                    }
                    level2Map[levelOne] = result
                    ActivatorCache.save(result, "category_level_2_"+levelOne)
                    callback.onSuccess(result)
                }

                override fun onFailure(
                    response: BusinessResponse?,
                    result: java.util.ArrayList<CategoryLevelTwoBean>?,
                    tag: String?
                ) {
                    // Reads the same key that onSuccess writes. A hit refills memory and is
                    // reported to the caller as success.
                    val cachedList = ActivatorCache.readList(
                        "category_level_2_$levelOne",
                        CategoryLevelTwoBean::class.java
                    )
                    if (cachedList == null) {
                        callback.onError(response?.errorCode, response?.errorMsg)
                    } else {
                        level2Map[levelOne] = cachedList
                        callback.onSuccess(cachedList)
                    }
                }
            }
        )
    }

    /**
     * 请求三级品类
     * @param level1  业务类型
     * @param level2  业务值
     * @param callback  结果回调
     */
    fun fetchLevel3(level1: Int, level2: String, callback: IResultResponse<CategoryLevelThirdBean>) {
        // The Int comes first here, unlike level3Cache, yet the key is still level2 followed by
        // level1; e.g. fetchLevel3(2, "x10") stores under "x102".
        request.getThirdLevelDeviceDetail(
            level1,
            level2,
            object : Business.ResultListener<CategoryLevelThirdBean> {
                override fun onSuccess(
                    response: BusinessResponse?,
                    result: CategoryLevelThirdBean?,
                    tag: String?
                ){
                    if (result == null) {
                        callback.onError("data is null", "")
                        return
                    }
                    level3Map[level2+level1] = result
                    // The disk key is "category_level_3_" followed by the memory key, matching
                    // level3CacheOrStore.
                    ActivatorCache.save(result, "category_level_3_"+level2+level1)
                    callback.onSuccess(result)
                }

                override fun onFailure(
                    response: BusinessResponse?,
                    result: CategoryLevelThirdBean?,
                    tag: String?
                ) {
                    val cacheData = ActivatorCache.read(
                        "category_level_3_$level2$level1",
                        CategoryLevelThirdBean::class.java
                    )
                    // Null from disk means this key never had a successful fetch, so the network
                    // error is passed on.
                    if (cacheData == null) {
                        callback.onError(response?.errorCode, response?.errorMsg)
                    } else {
                        level3Map[level2+level1] = cacheData
                        callback.onSuccess(cacheData)
                    }
                }
            }
        )
    }

    /** 清空运行时缓存 */
    fun clear() {
        // Only memory is cleared and every disk entry stays, so level1Cache, the OrStore getters
        // and the gateway getters refill from disk on their next read, while the plain getters
        // return empty or null until the next fetch or save.
        level1Items.clear()
        level2Map.clear()
        level3Map.clear()
        wifiGatewayBean = null
        cableGatewayBean = null
        gatewayConfigList = null
    }

    companion object {
    }
}
