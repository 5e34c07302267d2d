package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.TimePieceBean

/**
 * Example: for slices 100–200 and 250–300 with time 180, the result is 180–200 (playTime 180) and
 * 250–300.
 */
object CameraUtils {

    /**
     * What is left to play of a day's slices from [time] (epoch seconds) on: the slices that end
     * after it, the one that holds it starting at [time].
     */
    fun resetRestArray(array: Array<TimePieceBean>?, time: Int): Array<TimePieceBean>? =
        array?.filter { (it.endTime ?: 0) > time }
            ?.map { if ((it.startTime ?: 0) < time) it.copy(startTime = time, playTime = time) else it }
            ?.toTypedArray()
}
