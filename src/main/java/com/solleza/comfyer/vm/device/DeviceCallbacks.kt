package com.solleza.comfyer.vm.device

/**
 * The callbacks and collectors that parts of vm.device name: each is the one of the same step
 * under its other name.
 */
internal typealias LullabyControlCallback = PlayOrStopLullabyCallback

internal typealias MotionDetectedCallback = MotionDetectedResultCallback

internal typealias RecordDaysCallback = QueryPlaybackByDateCallback

internal typealias QueryRecordTimeSliceByDayCallback = QueryRecordTimeSliceByDayStringCallback

internal typealias CameraPlaybackViewModelSnapshotCollector = TakeSnapshotSaveCollector

/**
 * T is never used; the alias only keeps the generic form that callers write, and the annotation
 * silences that warning.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
internal typealias RecordTimeSliceByDayCollector<T> = QueryRecordTimeSliceByDayYearCollector

/**
 * The type argument is fixed to Any?.
 */
internal typealias RecordTimeSliceCollector1 = QueryRecordTimeSliceByDayTransformCollector<Any?>
