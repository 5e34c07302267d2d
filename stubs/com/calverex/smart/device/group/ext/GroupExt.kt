// Stand-in for the IoT SDK device module's group extensions: the cloud's group devices as the
// SDK's group device beans (field by field, through their JSON).
package com.calverex.smart.device.group.ext

import com.alibaba.fastjson.JSON
import com.calverex.smart.android.device.bean.GroupDeviceRespBean
import com.calverex.smart.sdk.bean.GroupDeviceBean

fun List<GroupDeviceRespBean>.toGroupDeviceBeanList(): List<GroupDeviceBean> =
    JSON.parseArray(JSON.toJSONString(this), GroupDeviceBean::class.java)
