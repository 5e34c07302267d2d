/*
 * Collects the source flow of slice JSON strings through a TimePieceCollector, so each string
 * yields one ResponseBean with the slice that covers the given time.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimePieceBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimePieceTransform(
    private val flow: Flow<String>,
    private val time: Int
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<TimePieceBean>>) {
        flow.collect(
            TimePieceCollector(
                collector,
                time
            )
        )
    }
}
