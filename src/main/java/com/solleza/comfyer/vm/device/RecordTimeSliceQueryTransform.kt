/*
 * A new RecordTimeSliceQueryCollector is built for each collectInto call from the stored view
 * model and date, so every collection queries the same day.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adapter that collects the upstream through a per-day slice query for year, month and day.
 */
class RecordTimeSliceQueryTransform(
	private val flow: Flow<Any?>,
	private val model: CameraPlaybackViewModel,
	private val year: Int,
	private val month: Int,
	private val day: Int
) {
	/**
	 * Every upstream value triggers a separate query, so downstream gets one string per value.
	 */
	suspend fun collectInto(collector: FlowCollector<String>) {
		flow.collect(RecordTimeSliceQueryCollector(collector, model, year, month, day))
	}
}
