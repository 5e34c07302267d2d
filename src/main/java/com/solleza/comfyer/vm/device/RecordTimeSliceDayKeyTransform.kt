/*
 * Connects an upstream flow of slice strings to a RecordTimeSliceDayKeyCollector. Parsing and
 * keying then happen per value, while the collection itself runs in the caller's coroutine.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.RecordInfoBean
import com.solleza.hw.data.bean.ResponseBean
import kotlin.Pair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns raw slice strings into ResponseBean pairs keyed by day; constructor order is month, year,
 * day.
 */
class RecordTimeSliceDayKeyTransform(
	private val flow: Flow<Any?>,
	private val month: Int,
	private val year: Int,
	private val day: Int
) {
	suspend fun collectInto(
		collector: FlowCollector<ResponseBean<Pair<String, RecordInfoBean>>>
	) {
		// Argument order must match the collector's month, year, day parameters.
		flow.collect(RecordTimeSliceDayKeyCollector(collector, month, year, day))
	}
}
