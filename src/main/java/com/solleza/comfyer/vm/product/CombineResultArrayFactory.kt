/*
 * Creates an empty slot array with one null per combined flow, for combineInternal to fill.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow

internal class CombineResultArrayFactory(
    private val flows: Array<out Flow<*>>,
) : () -> Array<ResponseBean<*>?> {
    override fun invoke(): Array<ResponseBean<*>?> = arrayOfNulls(flows.size)
}
