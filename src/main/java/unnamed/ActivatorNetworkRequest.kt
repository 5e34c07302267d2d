/*
 * Builds and sends the network calls used while activating devices: product lookups, QR parsing,
 * binding, reset, gateway queries and the category tree. Each method takes an api name and version
 * pair from ActivatorNetworkApiVersionManager, wraps it in ApiParams, sets flags such as
 * sessionRequire and isThrowCache, adds post fields, and then hands the request to the inherited
 * asyncRequest for a single parsed object or to asyncArrayList for a list. The result class passed
 * alongside picks the type the response is parsed into. Results reach the caller only through the
 * ResultListener it supplies, since no method returns a value. Apart from a constant tag, the
 * class keeps no state of its own between calls.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.smart.activator.core.kit.bean.CategoryLevelThirdBean
import com.calverex.smart.activator.core.kit.bean.CategoryLevelTwoBean
import com.calverex.smart.activator.core.kit.bean.CategoryResultBean
import com.calverex.smart.activator.core.kit.bean.GatewayBriefBean
import com.calverex.smart.activator.core.kit.bean.GatewayPropertyBean
import com.calverex.smart.activator.core.kit.bean.LinkModeMiniProgramBean
import com.calverex.smart.activator.core.kit.bean.PidPropBean
import com.calverex.smart.activator.core.kit.bean.ProductInfoBean
import com.calverex.smart.activator.core.kit.bean.ScanActionBean
import com.calverex.smart.activator.core.kit.bean.SuccessDeviceMoreInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingGuideInfoBean
import com.calverex.smart.activator.core.kit.bean.ThingPidGuideInfoBean
import com.calverex.smart.activator.core.kit.network.ActivatorNetworkApiVersionManager
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse

class ActivatorNetworkRequest : Business() {
    private val tag = "ActivatorNetworkRequest"

    /**
     * Looks up a product by id together with either a MAC or a uuid, never both. When mac is
     * non-empty the uuid field is sent as an empty string; otherwise the uuid is sent and mac is
     * empty. For example, mac "AA" with uuid "u1" posts uuid "" and mac "AA". productId is added
     * only when it is non-empty.
     */
    fun getProductInfo(productId: String?, uuid: String?, mac: String?, listener: ResultListener<ProductInfoBean>) {
        val pair = ActivatorNetworkApiVersionManager.getPidInfoRequestPair
        val requestBuilder = ApiParams(pair.first, pair.second)
        requestBuilder.sessionRequire = true
        if (!TextUtils.isEmpty(productId)) {
            requestBuilder.putPostData("productId", productId)
        }

        if (!TextUtils.isEmpty(mac)) {
            requestBuilder.putPostData("uuid", "")
            requestBuilder.putPostData("mac", mac)
        } else {
            requestBuilder.putPostData("uuid", uuid)
            requestBuilder.putPostData("mac", "")
        }
        this.asyncRequest(requestBuilder, ProductInfoBean::class.java, listener)
    }

    /**
     * Binds by product id and token within the group given by relationId. The caller's listener
     * may be null, so the call is routed through an anonymous forwarder that uses ?. and silently
     * drops the outcome when there is no listener.
     */
    fun virtualBind(
        relationId: Long,
        productId: String?,
        token: String?,
        listener: ResultListener<String>?
    ) {
        val pair = ActivatorNetworkApiVersionManager.virtualBindRequestPair
        val bizRequest = ApiParams(pair.first, pair.second)
        bizRequest.sessionRequire = true
        bizRequest.putPostData("productId", productId)
        bizRequest.putPostData("token", token)
        // The relation id is set as the request's gid rather than posted as a body field.
        bizRequest.setGid(relationId)
        // The anonymous listener is typed ResultListener<String?>, while callers hand in
        // ResultListener<String>?. Forwarding each callback bridges that nullability difference.
        asyncRequest(bizRequest, String::class.java, object : ResultListener<String?> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                listener?.onFailure(bizResponse, bizResult, apiName)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                listener?.onSuccess(bizResponse, bizResult, apiName)
            }

        })
    }

    /**
     * Sends only the api pair, with no post fields and no flags, and expects a plain string back.
     */
    fun getManualBindMiniProgramPath(listener: ResultListener<String>) {
        val pair = ActivatorNetworkApiVersionManager.subDeviceManualBindMiniProgramPath
        val paramBusIness = ApiParams(pair.first, pair.second)
        this.asyncRequest(paramBusIness, String::class.java, listener)
    }

    /**
     * Fetches the gateway category list with a session and with isThrowCache set. Because
     * asyncArrayList is used, the response is parsed as a list of CategoryLevelThirdBean rather
     * than a single object.
     */
    fun getGatewayConfigInfoList(callback: ResultListener<ArrayList<CategoryLevelThirdBean>>) {
        val urlPair: Pair<String, String> =
            ActivatorNetworkApiVersionManager.gatewayConfigInfoListRequestPair
        val gatewayConfigInfoBuilder: ApiParams =
            ApiParams(urlPair.first, urlPair.second)
        gatewayConfigInfoBuilder.setSessionRequire(true)
        gatewayConfigInfoBuilder.isThrowCache = true
        this.asyncArrayList(gatewayConfigInfoBuilder, CategoryLevelThirdBean::class.java, callback)
    }


    /**
     * The raw scanned text goes out unchanged as the "code" field, and the reply is parsed into a
     * ScanActionBean.
     */
    fun parseQrCode(info: String, listener: ResultListener<ScanActionBean>) {
        val pair = ActivatorNetworkApiVersionManager.parseQrCodeRequestPair
        val requestBuilder = ApiParams(pair.first, pair.second)
        requestBuilder.putPostData("code", info)
        asyncRequest(requestBuilder, ScanActionBean::class.java, listener)
    }

    /**
     * Posts the sub-device MAC under the key "mac" to find its gateway.
     */
    fun queryGateway(subMac: String, listener: ResultListener<GatewayBriefBean>) {
        val pair = ActivatorNetworkApiVersionManager.queryGatewayRequestPair
        val paramsBuild = ApiParams(pair.first, pair.second)
        paramsBuild.putPostData("mac", subMac)
        this.asyncRequest(paramsBuild, GatewayBriefBean::class.java, listener)
    }

    /**
     * Returns the list of link-mode mini program entries for one product, using a session-bound
     * request.
     */
    fun getLinkModeMiniProgram(
        productId: String,
        callback: ResultListener<ArrayList<LinkModeMiniProgramBean>>
    ) {
        val pair: Pair<String, String> =
            ActivatorNetworkApiVersionManager.linkmodeMiniProgramPair
        val paramsBuide = ApiParams(pair.first, pair.second)
        paramsBuide.setSessionRequire(true)
        paramsBuide.putPostData("productId", productId)
        this.asyncArrayList(paramsBuide, LinkModeMiniProgramBean::class.java, callback)
    }

    /**
     * Although the endpoint takes a batch, this method sends exactly one pid.
     */
    fun getProductPropBatch(pid: String, listener: ResultListener<ArrayList<PidPropBean>>?) {
        val pair = ActivatorNetworkApiVersionManager.productPropBatchGet
        val paramsBuild = ApiParams(pair.first, pair.second)
        // The pid is wrapped in a one-element list and posted as a list object. By contrast,
        // resetDevice and the gateway calls first turn their lists into JSON strings.
        val pids = listOf(pid)
        paramsBuild.putPostData("pids", pids)
        this.asyncArrayList(paramsBuild, PidPropBean::class.java, listener)
    }

    /**
     * Requests the guide tip for one product; the pid is posted under the key "productId".
     */
    fun getGuideTipByPid(
        pid: String,
        callback: ResultListener<ThingPidGuideInfoBean>
    ) {
        val urlPair: Pair<String, String> =
            ActivatorNetworkApiVersionManager.guideTipByPidRequestPair
        val guideTipByPidBuilder: ApiParams =
            ApiParams(urlPair.first, urlPair.second)
        guideTipByPidBuilder.setSessionRequire(true)
        guideTipByPidBuilder.isThrowCache = true
        guideTipByPidBuilder.putPostData("productId", pid)
        this.asyncRequest(guideTipByPidBuilder, ThingPidGuideInfoBean::class.java, callback)
    }

    /**
     * Like getManualBindMiniProgramPath, this sends only the api pair and parses the reply as a
     * string.
     */
    fun getCommonServiceUrl(listener: ResultListener<String>) {
        val pair = ActivatorNetworkApiVersionManager.commonServiceUrlRequestPair
        val paramsBuild = ApiParams(pair.first, pair.second)
        this.asyncRequest(paramsBuild, String::class.java, listener)
    }

    /**
     * Binds a device by uuid and time zone within the relationId group. The uuid is posted under
     * the key "hid", and the group goes in through setGid.
     */
    fun bindNb(uuid: String?, timeZone: String?, relationId: Long, listener: ResultListener<String>?) {
        val pair = ActivatorNetworkApiVersionManager.bindNbRequestPair
        val bizRequest = ApiParams(pair.first, pair.second)
        bizRequest.setSessionRequire(true)
        bizRequest.putPostData("hid", uuid)
        bizRequest.putPostData("timeZone", timeZone)
        bizRequest.setGid(relationId)
        asyncRequest(bizRequest, String::class.java, listener)
    }

    /**
     * Root of the category tree. Its result feeds getSecondLevelDeviceList, which takes a
     * level-one code, and that level's entries lead on to the third-level lookups.
     */
    fun getFirstLevelDeviceList(callback: ResultListener<CategoryResultBean>) {
        val urlPair: Pair<String, String> =
            ActivatorNetworkApiVersionManager.firstLevelDeviceListRequestPair
        val firstLevelDeviceListBuilder: ApiParams =
            ApiParams(urlPair.first, urlPair.second)
        firstLevelDeviceListBuilder.setSessionRequire(true)
        firstLevelDeviceListBuilder.isThrowCache = true
        this.asyncRequest(firstLevelDeviceListBuilder, CategoryResultBean::class.java, callback)
    }

    /**
     * Binds by uuid, devId and time zone within the relationId group. The uuid is posted under the
     * key "token". Like virtualBind, it forwards through an anonymous listener so a null caller
     * listener is tolerated.
     */
    fun gprsBind(relationId: Long, uuid: String?, timeZone: String?, devId: String?, listener: ResultListener<String>?) {
        val pair = ActivatorNetworkApiVersionManager.gprsBindRequestPair
        val bizRequest = ApiParams(pair.first, pair.second)
        bizRequest.setSessionRequire(true)
        bizRequest.putPostData("token", uuid)
        bizRequest.putPostData("devId", devId)
        bizRequest.putPostData("timeZone", timeZone)
        bizRequest.setGid(relationId)
        asyncRequest(bizRequest, String::class.java, object : ResultListener<String?> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                listener?.onFailure(bizResponse, bizResult, apiName)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                listener?.onSuccess(bizResponse, bizResult, apiName)
            }
        })
    }

    /**
     * The api name and version are written inline here instead of coming from
     * ActivatorNetworkApiVersionManager, and no session flag is set.
     */
    fun bindDeviceGroup(relationId: Long, uuid: String?, groupType: String?, listener: ResultListener<String>?) {
        val bizRequest = ApiParams("thing.m.device.group.bind", "1.0")
        bizRequest.putPostData("uuid", uuid)
        bizRequest.putPostData("groupType", groupType)
        // relationId is sent twice: once as the post field "gid" and once through setGid on the
        // next line.
        bizRequest.putPostData("gid", relationId)
        bizRequest.setGid(relationId)
        asyncRequest(bizRequest, String::class.java, object : ResultListener<String?> {
            override fun onFailure(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                listener?.onFailure(bizResponse, bizResult, apiName)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, bizResult: String?, apiName: String?) {
                listener?.onSuccess(bizResponse, bizResult, apiName)
            }
        })
    }

    /**
     * Both lists are turned into JSON text with fastjson before posting. For example, tokens
     * ["t1","t2"] become the string value ["t1","t2"] rather than a nested list.
     */
    fun resetDevice(tokens: List<String>?, devIds: List<String>?, listener: ResultListener<String>?) {
        val pair = ActivatorNetworkApiVersionManager.resetDeviceRequestPair
        val bizRequest = ApiParams(pair.first, pair.second)
        bizRequest.putPostData("tokens", JSON.toJSONString(tokens))
        bizRequest.putPostData("devIds", JSON.toJSONString(devIds))
        asyncRequest(bizRequest, String::class.java, listener)
    }

    /**
     * Queries the properties of the given gateways.
     */
    fun queryGatewayProperty(
        gatewayIds: List<String>,
        listener: ResultListener<List<GatewayPropertyBean>>
    ) {
        // The pair from the manager supplies the api name and version for ApiParams.
        val pair = ActivatorNetworkApiVersionManager.gatewayPropertyQueryPair
        val requester = ApiParams(pair.first, pair.second)
        // The gateway ids are posted as one fastjson string under the key "gwIds".
        requester.putPostData("gwIds", JSON.toJSONString(gatewayIds))

        // asyncArrayList delivers an ArrayList, but the caller asked for a List listener. The
        // anonymous forwarder adapts one to the other, passing the same list through unchanged.
        asyncArrayList(
            requester,
            GatewayPropertyBean::class.java,
            object : ResultListener<ArrayList<GatewayPropertyBean>?> {
                override fun onFailure(bizResponse: BusinessResponse?, bizResult: ArrayList<GatewayPropertyBean>?, apiName: String?) {
                    listener.onFailure(bizResponse, bizResult, apiName)
                }

                override fun onSuccess(bizResponse: BusinessResponse?, bizResult: ArrayList<GatewayPropertyBean>?, apiName: String?) {
                    listener.onSuccess(bizResponse, bizResult, apiName)
                }
            })
    }

    /**
     * Posts the gateway id with the sub-device ids encoded as a JSON string.
     * Boolean::class.javaPrimitiveType passes the primitive boolean class, so the reply is parsed
     * as a bare true or false value.
     */
    fun autoBindSubDevices(gwId: String, subDeviceIds: List<String>, listener: ResultListener<Boolean>?) {
        val pair = ActivatorNetworkApiVersionManager.subDeviceAutoBindGateway
        val bizRequestBuilder = ApiParams(pair.first, pair.second)
        bizRequestBuilder.putPostData("gwId", gwId)
        bizRequestBuilder.putPostData("devIds", JSON.toJSONString(subDeviceIds))
        asyncRequest(bizRequestBuilder, Boolean::class.javaPrimitiveType, listener)
    }

    /**
     * The integer type picks which guide is returned; it is posted as a number, not as text.
     */
    fun getGuideTip(type: Int, callback: ResultListener<ThingGuideInfoBean>) {
        val urlPair: Pair<String, String> =
            ActivatorNetworkApiVersionManager.guidTipRequestPair
        val getGuideTipBuilder: ApiParams =
            ApiParams(urlPair.first, urlPair.second)
        getGuideTipBuilder.setSessionRequire(true)
        getGuideTipBuilder.isThrowCache = true
        getGuideTipBuilder.putPostData("type", type)
        this.asyncRequest(getGuideTipBuilder, ThingGuideInfoBean::class.java, callback)
    }

    /**
     * Always posts gwId under the key "gatewayPid". The overload below calls the same endpoint but
     * makes each field optional.
     */
    fun getThirdDetailByGwId(
        gwId: String,
        callback: ResultListener<ArrayList<CategoryLevelThirdBean>>
    ) {
        val urlPair: Pair<String, String> =
            ActivatorNetworkApiVersionManager.thirdDetailByGwIdRequestPair
        val getThirdDetailByGwIdBuilder: ApiParams =
            ApiParams(urlPair.first, urlPair.second)
        getThirdDetailByGwIdBuilder.setSessionRequire(true)
        getThirdDetailByGwIdBuilder.isThrowCache = true
        getThirdDetailByGwIdBuilder.putPostData("gatewayPid", gwId)
        this.asyncArrayList(
            getThirdDetailByGwIdBuilder,
            CategoryLevelThirdBean::class.java,
            callback
        )
    }

    /**
     * Lists the second-level categories under one first-level entry. levelCode is posted under the
     * key "levelOneCode", and type is posted alongside it as a number.
     */
    fun getSecondLevelDeviceList(
        levelCode: String,
        type: Int,
        callback: ResultListener<ArrayList<CategoryLevelTwoBean>>
    ) {
        val urlPair: Pair<String, String> =
            ActivatorNetworkApiVersionManager.secondLevelDeviceListRequestPair
        val secondLevelDeviceListBuilder: ApiParams =
            ApiParams(urlPair.first, urlPair.second)
        secondLevelDeviceListBuilder.setSessionRequire(true)
        secondLevelDeviceListBuilder.isThrowCache = true
        secondLevelDeviceListBuilder.putPostData("levelOneCode", levelCode)
        secondLevelDeviceListBuilder.putPostData("type", type)
        this.asyncArrayList(
            secondLevelDeviceListBuilder,
            CategoryLevelTwoBean::class.java,
            callback
        )
    }

    /**
     * Fetches a single third-level category. bizType is an integer and bizValue a string, and
     * together they pick the entry; the result is one CategoryLevelThirdBean, not a list.
     */
    fun getThirdLevelDeviceDetail(
        bizType: Int,
        bizValue: String,
        callback: ResultListener<CategoryLevelThirdBean>
    ) {
        val urlPair: Pair<String, String> =
            ActivatorNetworkApiVersionManager.thirdLevelDeviceDetailRequestPair
        val thirdLevelDeviceDetailBuilder: ApiParams =
            ApiParams(urlPair.first, urlPair.second)
        thirdLevelDeviceDetailBuilder.setSessionRequire(true)
        thirdLevelDeviceDetailBuilder.isThrowCache = true
        thirdLevelDeviceDetailBuilder.putPostData("bizValue", bizValue)
        thirdLevelDeviceDetailBuilder.putPostData("bizType", bizType)
        this.asyncRequest(thirdLevelDeviceDetailBuilder, CategoryLevelThirdBean::class.java, callback)
    }

    /**
     * Each id is added only when it is non-null and non-empty, so either one alone narrows the
     * query. For example, gwId "" with pId "p1" posts only productId "p1", and both null posts
     * neither.
     */
    fun getThirdDetailByGwId(
        gwId: String?,
        pId: String?,
        callback: ResultListener<ArrayList<CategoryLevelThirdBean>>
    ) {
        val urlPair: Pair<String, String> =
            ActivatorNetworkApiVersionManager.thirdDetailByGwIdRequestPair
        val thirdDetailByGwIdBuilder: ApiParams =
            ApiParams(urlPair.first, urlPair.second)
        thirdDetailByGwIdBuilder.setSessionRequire(true)
        thirdDetailByGwIdBuilder.isThrowCache = true
        if (gwId != null && gwId.isNotEmpty()) thirdDetailByGwIdBuilder.putPostData("gatewayPid", gwId)
        if (pId != null && pId.isNotEmpty()) thirdDetailByGwIdBuilder.putPostData(
            "productId",
            pId
        )
        this.asyncArrayList(
            thirdDetailByGwIdBuilder,
            CategoryLevelThirdBean::class.java,
            callback
        )
    }

    /**
     * Checks a scanned single BLE device by uuid against the current group. Unlike the bind calls,
     * relationId is posted as the body field "curGid" and setGid is not called.
     */
    fun checkQRCodeSingleBleDeviceRepeat(
        relationId: Long,
        uuid: String,
        listener: ResultListener<String>?
    ) {
        val pair = ActivatorNetworkApiVersionManager.checkQRCodeSingleBleDeviceRepeat
        val postData = ApiParams(pair.first, pair.second)
        postData.putPostData("curGid", relationId)
        postData.putPostData("uuid", uuid)
        asyncRequest(postData, String::class.java, listener)
    }

    /**
     * moreConfigFlag is posted as a boolean field next to productId. The reply is parsed into
     * SuccessDeviceMoreInfoBean.
     */
    fun getSuccessDeviceMoreInfo(productId: String, moreConfigFlag: Boolean, listener: ResultListener<SuccessDeviceMoreInfoBean>?) {
        val pair = ActivatorNetworkApiVersionManager.successDeviceMoreInfo
        val postData = ApiParams(pair.first, pair.second)
        postData.putPostData("productId", productId)
        postData.putPostData("moreConfigFlag", moreConfigFlag)
        asyncRequest(postData, SuccessDeviceMoreInfoBean::class.java, listener)
    }
}
