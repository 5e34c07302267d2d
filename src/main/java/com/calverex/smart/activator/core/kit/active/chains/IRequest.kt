/*
 * The base request passed along the chain, carrying the activation builder.
 */
package com.calverex.smart.activator.core.kit.active.chains

import com.calverex.smart.activator.core.kit.builder.ThingDeviceActiveBuilder

abstract class IRequest(
    val builder: ThingDeviceActiveBuilder,
) {
}
