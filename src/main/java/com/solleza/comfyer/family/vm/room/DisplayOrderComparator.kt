/*
 * Sorts devices by ascending displayOrder, so order 1 comes before order 3.
 */
package com.solleza.comfyer.family.vm.room

import com.calverex.smart.sdk.bean.DeviceBean

internal class DisplayOrderComparator : Comparator<DeviceBean> {
    override fun compare(o1: DeviceBean, o2: DeviceBean): Int {
        return compareValues(o1.displayOrder, o2.displayOrder)
    }
}
