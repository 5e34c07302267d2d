package com.solleza.comfyer.vm.user

/**
 * The time-slice callbacks and collector that parts of vm.user name: each is the one of the same
 * step under its other name.
 */
internal typealias DayRecordCollector = QueryRecordTimeSliceByDayYearCollector

/**
 * An alias, not a new type: both names are interchangeable everywhere.
 */
internal typealias RecordTimeSliceConnectCallback = RecordTimeSliceCallback

internal typealias RecordTimeSliceQueryCallback = RecordTimeStringCallback
