/*
 * Gson type token that captures RecordInfoBean, so JSON can be parsed into that bean.
 */
package com.solleza.comfyer.vm.user

import com.google.gson.reflect.TypeToken
import com.solleza.hw.data.bean.RecordInfoBean

internal class RecordInfoTypeToken : TypeToken<RecordInfoBean>()
