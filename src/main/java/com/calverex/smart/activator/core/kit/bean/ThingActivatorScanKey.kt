/*
 * Binds a scan builder to its callback. The class does not override equals, so two keys holding
 * the same pair still count as different.
 */
package com.calverex.smart.activator.core.kit.bean

import com.calverex.smart.activator.core.kit.builder.ThingActivatorScanBuilder
import com.calverex.smart.activator.core.kit.callback.ThingActivatorScanCallback

class ThingActivatorScanKey(
    val scanBuilder: ThingActivatorScanBuilder,
    val scanCallback: ThingActivatorScanCallback,
) {
    override fun toString(): String {
        return "ThingActivatorScanKey(scanBuilder=$scanBuilder, scanCallback=$scanCallback)"
    }
}
