package com.solleza.comfyer.vm.device

import com.google.gson.reflect.TypeToken
import com.solleza.hw.data.bean.RecordInfoBean

/**
 * 获取录制信息的类型
 */
class RecordInfoTypeToken : TypeToken<RecordInfoBean>() {

}
