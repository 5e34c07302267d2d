package com.calverex.smart.activator.core.kit.network

import androidx.annotation.Keep

/**
 * Description :网络请求 api and version 管理配置类，可以单独替换版本号
 */
@Keep
object ActivatorNetworkApiVersionManager {

    //v2 获取一级设备分类列表
    var firstLevelDeviceListRequestPair: Pair<String, String> =
        Pair("thing.m.category.scheme.level.one.list", "2.0")

    //v2 获取二级设备分类列表
    var secondLevelDeviceListRequestPair: Pair<String, String> =
        Pair("thing.m.category.scheme.sub.list", "2.0")

    //v1 根据[secondLevelCategoryId][secondLevelCategorySchemeId]获取三级设备详情列表(包含产品详情，zigbee详情，有无蓝牙等)
    var thirdLevelDeviceDetailRequestPair: Pair<String, String> =
        Pair("thing.m.category.scheme.third.detail", "1.0")

    //v1 根据厂商id获取网关信息
    var gatewayConfigInfoListRequestPair: Pair<String, String> =
        Pair("thing.m.oem.network.ist", "1.0")

    //v1 获取引导贴数据
    var guidTipRequestPair: Pair<String, String> =
        Pair("thing.m.common.lead.tip", "1.0")

    //v1 根据pid获取引导贴数据
    var guideTipByPidRequestPair: Pair<String, String> =
        Pair("thing.m.product.guide.get", "1.0")

    //获取pid产品信息
    var getPidInfoRequestPair: Pair<String, String> =
        Pair("thing.m.product.info.get", "1.0")

    //根据[secondLevelCategoryId][secondLevelCategorySchemeId]获取三级设备详情列表(包含产品详情，zigbee详情，有无蓝牙等)
    //根据GW设备id来支持查询
    var thirdDetailByGwIdRequestPair: Pair<String, String> =
        Pair("thing.m.category.scheme.third.list", "1.1")

    //v4 解析二维码数据
    var parseQrCodeRequestPair: Pair<String, String> =
        Pair("thing.m.qrcode.parse", "4.0")

    //v1 nb绑定设备
    var bindNbRequestPair: Pair<String, String> =
        Pair("thing.m.nb.device.user.bind", "1.0")

    //v1 wifi、Gprs绑定设备
    var gprsBindRequestPair: Pair<String, String> =
        Pair("thing.m.device.user.bind", "1.0")

    //v2 设备重置
    var resetDeviceRequestPair: Pair<String, String> =
        Pair("thing.m.device.reset", "2.0")

    //v1 虚拟绑定
    var virtualBindRequestPair: Pair<String, String> =
        Pair("s.m.dev.virtual.add", "1.0")

    //v1 服务地址
    var commonServiceUrlRequestPair: Pair<String, String> =
        Pair("thing.m.app.smart.cs.url", "1.0")
    //v1 获取网关下子设备
    var queryGatewayRequestPair: Pair<String, String> =
        Pair("thing.m.sub.device.gateway.get", "1.0")
    //拉取网关下添加配置的属性
    var gatewayPropertyQueryPair: Pair<String, String> =
        Pair("thing.m.gateway.property.query", "1.0")
    //绑定网关
    var subDeviceAutoBindGateway: Pair<String, String> =
        Pair("thing.m.device.relation.fast.update", "1.0")
    //获取手动绑定小程序path
    var subDeviceManualBindMiniProgramPath: Pair<String, String> =
        Pair("tuya.m.gateway.aoturelation.applet.url.query", "1.0")
    //获取slink小程序path
    var linkmodeMiniProgramPair: Pair<String, String> =
        Pair("m.life.solution.linkmode.url", "1.0")
    //检查单路蓝牙设备是否已经配网
    var checkQRCodeSingleBleDeviceRepeat: Pair<String, String> =
        Pair("m.thing.device.repeat.active.check", "1.0")
    //配网结果
    var successDeviceMoreInfo: Pair<String, String> =
        Pair("m.life.network.active.success", "1.0")
    //批量查询设备属性值, 云端缓存数据
    var productPropBatchGet: Pair<String, String> =
        Pair("thing.m.product.ext.prop.batch.get", "1.0")
}
