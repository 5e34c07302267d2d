/*
 * Orders user devices by addTime, ascending; compareValues ranks null values before non-null ones.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.UserDeviceBean
import java.util.Comparator
import kotlin.comparisons.compareValues

class UserBindDeviceAddTimeComparator : Comparator<UserDeviceBean> {
    override fun compare(o1: UserDeviceBean, o2: UserDeviceBean): Int {
        return compareValues(o1.addTime, o2.addTime)
    }
}
