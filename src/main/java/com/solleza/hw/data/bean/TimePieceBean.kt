package com.solleza.hw.data.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * description: 设备录像时间片段
 */
@Entity(tableName = "device_time_piece")
data class TimePieceBean(
    @PrimaryKey(autoGenerate = true)
    var id :Long = 0,
    var devId: String? = null,
    var startTime: Int? = null,
    var endTime: Int? = null,
    var playTime: Int? = null,
    var prefix: Int? = null,
    var dateStr: String? = null
): Comparable<TimePieceBean>,Serializable {

    /** The answer of a clip query: whether the day holds video, the error text of a failed
     * query, and the time (s) of the event that was asked for. Not stored. */
    @Ignore
    var isHaveVideo: Boolean = false
    @Ignore
    var isHaveVideoError: String? = null
    @Ignore
    var timeClick: Int = 0
    /** The day's slices, in a day's answer that spans them. Not stored. */
    @Ignore
    var rest: Array<TimePieceBean>? = null

    /** The day that a clip query answered (year since 1900, month from 0, day) and the phone's
     * time-zone offset then. Not stored. */
    @Ignore
    var sliceDay: IntArray = IntArray(3)
    @Ignore
    var sliceTimeZoneOffset: String? = null

    fun setYear(year: Int) { sliceDay[0] = year }

    fun setMonth(month: Int) { sliceDay[1] = month }

    fun setDay(day: Int) { sliceDay[2] = day }

    fun setTimeZoneOffset(offset: String) { sliceTimeZoneOffset = offset }

    /**
     * Leaves out id, devId and dateStr, so two pieces from different devices or days can print
     * alike.
     */
    override fun toString(): String {
        return "TimePieceBean(startTime=$startTime, endTime=$endTime, playTime=$playTime, prefix=$prefix)"
    }

    override fun compareTo(other: TimePieceBean): Int {
        // A null endTime sorts first; equal endTimes, or two nulls, compare as equal.
        return compareValues(endTime, other.endTime)
    }
}
