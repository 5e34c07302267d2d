package com.solleza.comfyer.vm.device

import com.google.gson.reflect.TypeToken
import com.solleza.hw.data.bean.RecordInfoBean

/**
 * gson 类型。
 */
private class QueryRecordTimeSliceByDayBeanType : TypeToken<RecordInfoBean>()
