/*
 * Each upstream value, whose content is ignored, becomes one camera day time-slice query for the
 * fixed year, month and day. The string that RecordTimeSliceCallback resumes with is then emitted
 * downstream. Values are handled one at a time, because emit returns only after the result is
 * forwarded.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Flow stage that runs one day's time-slice query per upstream value and forwards the callback's
 * string result downstream.
 */
class RecordTimeSliceQueryCollector(
	private val collector: FlowCollector<String>,
	private val model: CameraPlaybackViewModel,
	private val year: Int,
	private val month: Int,
	private val day: Int
) : FlowCollector<Any?> {
	/**
	 * When mAppService or cameraP2P is null, no query is issued and nothing resumes the
	 * continuation.
	 */
	override suspend fun emit(value: Any?) {
		// Suspends until the camera callback resumes with the slice data
		val result = suspendCancellableCoroutine<String> { continuation ->
			model.mAppService?.cameraP2P?.queryRecordTimeSliceByDay(
				year,
				month,
				day,
				RecordTimeSliceCallback(
					continuation
				)
			)
		}
		// Runs only after the callback resumes; if it never does, this stage stays suspended until
		// cancelled.
		collector.emit(result)
	}
}
