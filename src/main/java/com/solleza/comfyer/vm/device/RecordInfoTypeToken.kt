/*
 * Gson type token that keeps RecordInfoBean as the target for deserialization.
 */
package com.solleza.comfyer.vm.device

import com.google.gson.reflect.TypeToken
import com.solleza.hw.data.bean.RecordInfoBean

class RecordInfoTypeToken : TypeToken<RecordInfoBean>()
