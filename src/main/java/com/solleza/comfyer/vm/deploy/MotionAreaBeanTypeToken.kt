/*
 * Subclasses Gson's TypeToken so MotionAreaBean's type is readable at runtime.
 */
package com.solleza.comfyer.vm.deploy

import com.google.gson.reflect.TypeToken
import com.solleza.hw.data.bean.MotionAreaBean

class MotionAreaBeanTypeToken : TypeToken<MotionAreaBean>()
