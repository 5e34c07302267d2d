/*
 * A Gson type token that captures RecordInfoBean, so its type survives erasure during
 * deserialization.
 */
package com.solleza.comfyer.vm.device

import com.google.gson.reflect.TypeToken
import com.solleza.hw.data.bean.RecordInfoBean

internal class RecordInfoBeanToken : TypeToken<RecordInfoBean>()
