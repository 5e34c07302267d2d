package com.calverex.smart.group.manager.bean

/**
 * 创建群组参数
 *
 * @property devId 按devId建立群组参数
 * @property groupId 群组id
 * @property localId 群组本地id
 * @property vendorIds 群组目标产品品牌id
 * @property categoryCode 群组目标产品的品类code, 如"dj"
 * @property type 群组协议，如zigbee, mesh
 * @property codes 群组产品拥有的功能点，如["switch_led"]
 * @property pccs 群组拥有的特征码，如["1v9eld0x","ajabodgf"]
 *
 */
data class GroupParams(
    val devId: String,
    val groupId: Long,
    val localId: String,
    val vendorIds: String,
    val categoryCode: String,
    val type: String,
    val codes: List<String>,
    val pccs: List<String>
)
