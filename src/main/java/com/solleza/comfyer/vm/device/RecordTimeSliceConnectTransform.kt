/*
 * A fresh RecordTimeSliceCollector1 is built on every collectInto call, so no collector state
 * carries over between collections, and upstream values reach the caller's collector only through
 * it.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an upstream flow so each collection feeds it through RecordTimeSliceCollector1 for devId.
 */
class RecordTimeSliceConnectTransform(
	private val flow: Flow<Any?>,
	private val model: CameraPlaybackViewModel,
	private val devId: String
) {
	suspend fun collectInto(collector: FlowCollector<Any?>) {
		flow.collect(RecordTimeSliceCollector1(collector, model, devId))
	}
}
