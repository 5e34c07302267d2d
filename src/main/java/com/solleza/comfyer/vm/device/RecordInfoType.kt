/*
 * Captures RecordInfoBean as a Gson type token so record data can be deserialized as a generic
 * type.
 */
package com.solleza.comfyer.vm.device

import com.google.gson.reflect.TypeToken
import com.solleza.hw.data.bean.RecordInfoBean

class RecordInfoType : TypeToken<RecordInfoBean>()
