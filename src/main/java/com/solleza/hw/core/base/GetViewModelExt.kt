package com.solleza.hw.core.base

import java.lang.reflect.ParameterizedType

/**
 * Returns the class given as the first type argument of the nearest generic superclass of [obj],
 * e.g. LoginViewModel for `LoginActivity : AppActivity<LoginViewModel, LoginActBinding>`.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): VM {
    // Walks up from the runtime class. A first type argument that is a type variable rather than a
    // class is skipped, and the search goes on to the next superclass.
    var type: Class<*>? = obj.javaClass
    while (type != null) {
        val superType = type.genericSuperclass
        if (superType is ParameterizedType) {
            val arg = superType.actualTypeArguments[0]
            if (arg is Class<*>) {
                return arg as VM
            }
        }
        type = type.superclass
    }
    throw IllegalStateException("${obj.javaClass.name} gives no ViewModel type argument")
}
