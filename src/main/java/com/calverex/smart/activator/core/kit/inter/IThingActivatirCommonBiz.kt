/*
 * Declares the shared lookups an activation flow uses: guide info, product info, the three device
 * category levels, gateway data, tokens, QR code parsing and binding sub-devices to a gateway.
 * Network requests answer only through a callback, either Business.ResultListener or
 * IResultResponse depending on the method, so a caller must supply the type each method names and
 * gets no return value. The category and gateway data also have getCache and getMemoryCache
 * readers that return directly and may return null. Gateway entries and the gateway configure list
 * can be stored with set methods, and cleanMemoryCache takes no arguments.
 */
package com.calverex.smart.activator.core.kit.inter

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
import com.calverex.smart.activator.core.kit.listener.IResultResponse
import com.calverex.smart.android.network.Business

interface IThingActivatirCommonBiz {

    fun getGuideInfo(type : Int , callback : Business.ResultListener<ThingGuideInfoBean>)

    fun getManualBindMiniProgramPath(listener : Business.ResultListener<String>)

    /**
     * All three identifiers are nullable, so a caller may pass only the ones it has; which
     * combination is enough is left to the implementation.
     */
    fun getProductInfo(productId : String?, uuid : String?,
                       mac : String?,
                       listener : Business.ResultListener<ProductInfoBean>)

    /**
     * 根据 Pid 查询快连小程序路径
     * @param callback
     */
    fun getMiniProgramPathByPid(productId: String,
                                callback: Business.ResultListener<ArrayList<LinkModeMiniProgramBean>>)
    /**
     * 根据 id 获取网关配置信息
     *
     * @param gwId   根据 网关id 获取接入的子设备信息
     * @param callback
     */
    fun requestCategoryLevelThirdBean(gwId: String?, pId: String?, callback: Business.ResultListener<ArrayList<CategoryLevelThirdBean>>)

    /**
     * Unlike requestCategoryLevelThirdBean, this takes no gateway or product id, yet it answers
     * with the same list type.
     */
    fun requestGatewayConfigureInfoData(callback: Business.ResultListener<ArrayList<CategoryLevelThirdBean>>)

    /**
     * Answers through IResultResponse rather than Business.ResultListener, as do the
     * category-level fetches that follow.
     */
    fun getDeafultDeviceListData(callback : IResultResponse<CategoryResultBean>)

    fun getCommonServiceUrl(listener : Business.ResultListener<String>)

    fun getDeviceLevelFirstData(callback : IResultResponse<List<CategoryLevelOneBean>>)

    /**
     * The level-two fetch and its two cache readers take the same levelCode and type pair, and
     * level three likewise shares bizType and bizValue.
     */
    fun getDeviceLevelSecondData(levelCode:String , type : Int ,  callback : IResultResponse<List<CategoryLevelTwoBean>>)

    fun getDeviceLevelThirdDetailData(bizType : Int , bizValue : String , callback: IResultResponse<CategoryLevelThirdBean>)

    /**
     * Returns directly without a callback, and the result is nullable, so callers must handle an
     * absent value.
     */
    fun getCacheFirstData() : List<CategoryLevelOneBean>?

    fun getCacheSecondData(levelCode:String , type : Int) : List<CategoryLevelTwoBean>?

    fun getCacheThirdDetailData(bizType : Int , bizValue : String) : CategoryLevelThirdBean?

    fun getMemoryCacheFirstData() : List<CategoryLevelOneBean>?

    fun getMemoryCacheSecondData(levelCode:String ,  type : Int) : List<CategoryLevelTwoBean>?

    fun getMemoryCacheThirdDetailData(bizType : Int , bizValue : String) : CategoryLevelThirdBean?

    fun getTokenByRelation(spaceId: Long, callBack: IResultResponse<String>)

    /**
     * Overload of the spaceId-only version above that adds a product id; both deliver the token as
     * a String through IResultResponse.
     */
    fun getTokenByRelation(spaceId: Long , pid : String,  callBack: IResultResponse<String>)

    /**
     * Has no return value and no callback, so callers get no signal when it has finished.
     */
    fun cleanMemoryCache()

    /**
     * moreConfigFlag defaults to false for Kotlin callers, and overriding implementations cannot
     * change that default. Java callers must pass it, because no JvmOverloads is declared.
     */
    fun getDeviceSuccessMoreInfo(productId: String, moreConfigFlag: Boolean = false, listener: Business.ResultListener<SuccessDeviceMoreInfoBean>)

    /**
     * 根据网关 id 列表，查询网络状态。
     *
     * @param gatewayIds 待查询的网关 id 列表
     * @param listener   获取网关状态的回调
     */
    fun getGatewayProperty(gatewayIds: List<String>,
                           listener: Business.ResultListener<List<GatewayPropertyBean>>)

    /**
     * 通过子设备 MAC 地址查找所属 gwId。
     *
     * @param subMac   子设备 MAC 地址。mac
     * @param listener 网关的查找结果回调。
     */
    fun queryGatewayOfSubDevice(subMac: String, listener: Business.ResultListener<GatewayBriefBean>)

    /**
     * 获取安全配置
     */
    fun getSecurityConfig(callBack: IResultResponse<String>)

    /**
     * The Wi-Fi and cable gateway entries each have a getCache reader, a setter and a
     * getMemoryCache reader; only the setters take a bean, and every reader may return null.
     */
    fun getCacheWifiGatewayData() : CategoryLevelThirdBean?

    fun getCacheCableGatewayData() : CategoryLevelThirdBean?

    fun setCacheWifiGatewayData(bean: CategoryLevelThirdBean)

    fun setCacheCableGatewayData(bean: CategoryLevelThirdBean)

    fun getMemoryCacheWifiGatewayData() : CategoryLevelThirdBean?

    fun getMemoryCacheCableGatewayData() : CategoryLevelThirdBean?

    /**
     * 解析二维码
     *
     * @param info
     * @param listener 解析结果回调
     */
    fun parseQrCode(info: String, listener: Business.ResultListener<ScanActionBean>)

    /**
     * 自动绑定子设备到网关上
     *
     * @param gwId
     * @param subDeviceIds
     * @param listener 只返回是否操作成功，不返回绑定成功的子设备列表。
     */
    fun autoBindSubDevice2Gateway(gwId: String, subDeviceIds: List<String>,
                                  listener: Business.ResultListener<Boolean>?)


    /**
     * Stores a whole list at once. The matching getter returns a nullable list, so callers cannot
     * count on receiving an empty list.
     */
    fun setCacheGatewayConfigureInfoData(data : List<CategoryLevelThirdBean>)

    fun getCacheGatewayConfigureInfoData() : List<CategoryLevelThirdBean>?

    fun getGuideInfoByGwId(gwId: String, callback: Business.ResultListener<ArrayList<CategoryLevelThirdBean>>)


    /**
     * Looks up by product id and answers with a single ThingPidGuideInfoBean, while
     * getGuideInfoByGwId answers with a list of CategoryLevelThirdBean.
     */
    fun getGuideInfoByPid(pid : String, callback : Business.ResultListener<ThingPidGuideInfoBean>)

}
