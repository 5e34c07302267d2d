/*
 * Collects the Unit flow through a P2P collector built for the stored date, so each Unit triggers
 * one camera query and its JSON goes to the given collector.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecordTimeSliceTransform(
    private val flow: Flow<Unit>,
    private val model: DeviceLivePanelViewModel,
    private val year: Int,
    private val month: Int,
    private val day: Int
) {
    suspend operator fun invoke(collector: FlowCollector<String>): Unit {
        flow.collect(RecordTimeSliceP2PCollector(collector, model, year, month, day))
    }

}
