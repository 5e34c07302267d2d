/*
 * Tells Gson the generic RecordInfoBean type for deserializing JSON.
 */
package com.solleza.comfyer.vm.user

import com.google.gson.reflect.TypeToken
import com.solleza.hw.data.bean.RecordInfoBean

class RecordInfoBeanType : TypeToken<RecordInfoBean>()
